/*
 * Records the type given at construction and, on each dispatch, the command with its two byte
 * arguments, overwriting the previous ones.
 */
package app.ui;

import app.taldanex.Command;

/** A screen that carries out commands; the last one it carried out is kept with its arguments. */
public class Screen {
    public int type;
    public Command command;
    public byte arg;
    public byte arg2;

    public Screen(int type) {
        this.type = type;
    }

    public void dispatch(Command command, byte arg, byte arg2) {
        this.command = command;
        this.arg = arg;
        this.arg2 = arg2;
    }
}

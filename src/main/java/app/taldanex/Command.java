/*
 * Wraps a command's int code; the field stays writable after construction.
 */
package app.taldanex;

/** A command given to a game screen, by its code. */
public final class Command {
    public int code;

    public Command(int code) {
        this.code = code;
    }
}

/*
 * Sends game commands to the server through Session, and keeps the bag slot and busy flag in
 * static state that cinitclone and clears reset.
 */
package app.dalririx;

import e.Static;
import e.core.Session;

/** Runs the game's commands; busy while the game is loading; selectedIndex is the bag slot in use. */
public final class Controller {
    public static int selectedIndex;
    public static boolean busy;
    private static Controller instance;

    static {
        Static.regClass(1111);
        cinitclone();
    }

    public static void cinitclone() {
        selectedIndex = -1;
        busy = false;
        instance = new Controller();
    }

    public static void clears() {
        selectedIndex = 0;
        busy = false;
        instance = null;
    }

    public static Controller getInstance() {
        return instance;
    }

    /** Asks the server to run the command; its argument is not sent. */
    public final void perform(int command, Object arg) {
        // Code 26 carries only the command id; selectedIndex is not included either.
        Session.send(26, new int[] {command});
    }
}

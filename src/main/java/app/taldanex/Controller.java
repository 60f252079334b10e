/*
 * Holds the console's layout engine and the picked bag slot; doCommand sends the command id with
 * that slot to Service and ignores its argument.
 */
package app.taldanex;

import app.Static;

/** Game control: its engine lays out the console's text. */
public final class Controller {
    public static Engine engine;
    /** The bag slot the player picked; loading is set while the game loads a map. */
    public static int selectedIndex;
    public static boolean loading;
    private static Controller instance;

    static {
        Static.regClass(325);
        cinitclone();
    }

    public static void cinitclone() {
        engine = new Engine();
        instance = new Controller();
    }

    public static Controller getInstance() {
        return instance;
    }

    /** Carries out a game command on the picked bag slot; the server does the work. */
    public final void doCommand(int commandId, Object arg) {
        Service.getInstance().command(commandId, selectedIndex);
    }

    /**
     * Leaves selectedIndex and loading as they are; only engine and the instance are dropped, so
     * getInstance returns null afterwards.
     */
    public static void clears() {
        engine = null;
        instance = null;
    }
}

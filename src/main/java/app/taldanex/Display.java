/*
 * Keeps the wait message as three lines that the game screen draws while waitLines is set;
 * drawWaitMessage stores them and forces a repaint at once, and clear removes them.
 */
package app.taldanex;

import app.Static;

/** What the game screen draws over the game: a wait message while one is up. */
public final class Display {
    private static Display instance;
    /** Title, message and footer of the wait message; null when none. */
    public String[] waitLines;
    /** The game canvas, once it is shown. */
    public static javax.microedition.lcdui.Displayable gameScreen;

    static {
        Static.regClass(327);
        cinitclone();
    }

    public static void cinitclone() {
        instance = new Display();
    }

    public static void clears() {
        instance = null;
    }

    public static boolean isShowing(javax.microedition.lcdui.Displayable screen) {
        return screen.isShown();
    }

    public static Display getInstance() {
        return instance;
    }

    public final void clear() {
        waitLines = null;
    }

    public final void drawWaitMessage(String title, String message, String footer) {
        waitLines = new String[] {title, message, footer};
        GameApp.view.repaint();
        // serviceRepaints waits until the pending paint has run, so the message is on screen
        // before this method returns.
        GameApp.view.serviceRepaints();
    }
}

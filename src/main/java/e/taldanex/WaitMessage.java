/*
 * One shared instance, made at class load, holds the three lines. show replaces them and reset
 * nulls them. After clears, getInstance returns null until cinitclone runs.
 */
package e.taldanex;

import e.Static;

/** What the game screen draws over the game: a wait message while one is up. */
public final class WaitMessage {
    private static WaitMessage instance;
    /** Title, message and footer of the wait message; null when none. */
    public String[] lines;

    static {
        Static.regClass(334);
        cinitclone();
    }

    public static void cinitclone() {
        instance = new WaitMessage();
    }

    public static void clears() {
        instance = null;
    }

    public static WaitMessage getInstance() {
        return instance;
    }

    public final void reset() {
        lines = null;
    }

    public final void show(String title, String message, String footer) {
        lines = new String[] {title, message, footer};
        // serviceRepaints waits until the requested repaint is done, so the message is painted
        // before show returns.
        GameCanvas.getInstance().repaint();
        GameCanvas.getInstance().serviceRepaints();
    }
}

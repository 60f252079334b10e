/*
 * Static screen state registered under 322. cinitclone resets everything, while clears() only
 * drops the two screen references and keeps touchEnabled and the size.
 */
package app.taldanex;

import app.Static;

/** A screen of the game; the statics hold the one shown, a popup over it and the view size. */
public class Screen {
    public static Screen current;
    public static Screen popup;
    public static boolean touchEnabled;
    public static int width;
    public static int height;

    static {
        Static.regClass(322);
        cinitclone();
    }

    public static void cinitclone() {
        current = popup = null;
        touchEnabled = false;
        width = height = 0;
    }

    public static void clears() {
        current = popup = null;
    }
}

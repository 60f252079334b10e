/*
 * Static labels for the Chat and Menu soft keys and the OK and Back text box commands, plus the
 * bar height of 20 that Hud draws with. After clears they are null and 0, so a GameScreen built
 * then would get null labels.
 */
package e.taldanex;

import e.Static;

/** Labels of the game screen's soft keys and text box commands, and the soft-key bar's height. */
public final class Captions {
    public static String chat;
    public static String menu;
    public static String ok;
    public static String back;
    public static int barHeight;

    static {
        Static.regClass(332);
        cinitclone();
    }

    public static void cinitclone() {
        chat = "Chat";
        menu = "Menu";
        ok = "OK";
        back = "Back";
        barHeight = 20;
    }

    public static void clears() {
        chat = menu = ok = back = null;
        barHeight = 0;
    }
}

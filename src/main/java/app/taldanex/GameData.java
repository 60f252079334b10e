/*
 * Two statics that both reset paths set to null and false, registered under 904.
 */
package app.taldanex;

import d.Static;

/** The logged-in character (null before login) and whether the game waits for the server. */
public final class GameData {
    public static GameChar player;
    public static boolean waiting;

    static {
        Static.regClass(904);
        cinitclone();
    }

    public static void cinitclone() {
        player = null;
        waiting = false;
    }

    public static void clears() {
        player = null;
        waiting = false;
    }
}

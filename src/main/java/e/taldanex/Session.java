/*
 * Holds one static Session with a level field, created at class load. current returns null after
 * clears.
 */
package e.taldanex;

import e.Static;

/**
 * The player's session; level is the level the player has reached.
 */
public final class Session {
    public int level;
    private static Session current;

    static {
        Static.regClass(412);
        cinitclone();
    }

    public static Session current() {
        return current;
    }

    public static void cinitclone() {
        current = new Session();
    }

    public static void clears() {
        current = null;
    }
}

/*
 * Keeps one shared Actor made at class load after registering id 520; current() returns it, or
 * null after clears until cinitclone runs.
 */
package d.taldanex;

import d.Static;

/**
 * A character on the map; current() is the player's own one.
 */
public final class Actor {
    public int id;
    private static Actor current;

    static {
        Static.regClass(520);
        cinitclone();
    }

    public static Actor current() {
        return current;
    }

    public static void cinitclone() {
        current = new Actor();
    }

    public static void clears() {
        current = null;
    }
}

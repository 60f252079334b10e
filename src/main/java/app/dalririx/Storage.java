/*
 * Keeps one lazily made storage; cinitclone and clears drop it, so the next getInstance builds a
 * new one.
 */
package app.dalririx;

import e.Static;

/** The one storage that the game context holds. */
public final class Storage {

    private static Storage instance;

    static {
        Static.regClass(314);
        cinitclone();
    }

    public static void cinitclone() {
        instance = null;
    }

    public static Storage getInstance() {
        if (instance == null) {
            instance = new Storage();
        }
        return instance;
    }

    public static void clears() {
        instance = null;
    }
}

/*
 * Keeps one lazily made context whose storage field the caller fills; cinitclone and clears drop
 * it, so the next getInstance builds a new one with storage null.
 */
package app.dalririx;

import e.Static;

/** The one game context: the start hands it the storage. */
public final class GameContext {

    public Storage storage;

    private static GameContext instance;

    static {
        Static.regClass(313);
        cinitclone();
    }

    public static void cinitclone() {
        instance = null;
    }

    public static GameContext getInstance() {
        if (instance == null) {
            instance = new GameContext();
        }
        return instance;
    }

    public static void clears() {
        instance = null;
    }
}

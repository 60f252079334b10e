/*
 * Keeps the scene entries and the last loaded one; open raises GameState.busy before its thread
 * starts, and SceneLoader clamps the index, calls load, then lowers busy.
 */
package app.dalririx;

import e.Static;

import java.util.Vector;

/** The game's scenes; open(i) loads one on a thread of its own while GameState.busy is set. */
public final class SceneList {
    public static Vector entries;
    public static Object current;

    static {
        Static.regClass(1113);
        cinitclone();
    }

    public static void cinitclone() {
        entries = new Vector();
        current = null;
    }

    public static void clears() {
        entries = null;
        current = null;
    }

    public static void open(int index) {
        GameState.busy = true;
        new Thread(new SceneLoader(index)).start();
    }

    public static void load(int index) {
        // Throws when index is outside entries, or when entries is null after clears.
        current = entries.elementAt(index);
    }
}

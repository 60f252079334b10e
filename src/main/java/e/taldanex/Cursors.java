/*
 * Creates a Cursor for an id the first time it is asked for and caches it in a Hashtable, so later
 * get calls with the same id return that object.
 */
package e.taldanex;

import e.Static;

import java.util.Hashtable;

/**
 * Hands out the cursor of an id, the same one on every call.
 */
public final class Cursors {
    private static Hashtable table;

    static {
        Static.regClass(409);
        cinitclone();
    }

    public static Cursor get(short id) {
        // The short id is widened into an Integer key, so equal ids share one entry.
        Integer key = new Integer(id);
        Cursor cursor = (Cursor) table.get(key);
        if (cursor == null) {
            // The new cursor is stored before it is returned. After clears, table is null and get
            // throws.
            table.put(key, cursor = new Cursor());
        }
        return cursor;
    }

    public static void cinitclone() {
        table = new Hashtable();
    }

    public static void clears() {
        table = null;
    }
}

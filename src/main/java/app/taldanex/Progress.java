/*
 * Stores the counts in a static Hashtable keyed by boxed ids. set overwrites any earlier count,
 * and get returns 0 for an id that has never been set. Calling get or set after clears() throws,
 * because the table is null until cinitclone runs again.
 */
package app.taldanex;

import app.Static;

import java.util.Hashtable;

/** The progress count that the program keeps per owner id; 0 until one is set. */
public final class Progress {

    private static Hashtable counts;

    static {
        Static.regClass(318);
        cinitclone();
    }

    public static void cinitclone() {
        counts = new Hashtable();
    }

    public static int get(int id) {
        // Integer equality lets a new key object find the entry stored under an equal id.
        Integer n = (Integer) counts.get(new Integer(id));
        return n == null ? 0 : n.intValue();
    }

    public static void set(int id, int count) {
        counts.put(new Integer(id), new Integer(count));
    }

    public static void clears() {
        counts = null;
    }
}

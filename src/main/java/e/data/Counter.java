/*
 * Keeps an int count per int key in a static Hashtable, boxing each key as an Integer. set
 * replaces any earlier count for the key.
 */
package e.data;

import e.Static;

import java.util.Hashtable;

/** The count that the program keeps per key; 0 until one is set. */
public final class Counter {

    private static Hashtable counts;

    static {
        Static.regClass(319);
        cinitclone();
    }

    public static void cinitclone() {
        counts = new Hashtable();
    }

    public static int count(int key) {
        Integer n = (Integer) counts.get(new Integer(key));
        // A key that was never set reads as 0, so it looks the same as a key whose count was set
        // to 0.
        return n == null ? 0 : n.intValue();
    }

    public static void set(int key, int count) {
        counts.put(new Integer(key), new Integer(count));
    }

    public static void clears() {
        // Until cinitclone runs again, count and set throw NullPointerException on the null table.
        counts = null;
    }
}

/*
 * split ignores key and returns a new one-element array holding its input. names and labels are
 * shared instances made at class load; after clears both are null until cinitclone runs again.
 */
package e.taldanex;

import e.Static;

/**
 * Stand-in for the hidden-string table decoder: split returns its argument unchanged, as the one
 * entry of the table.
 */
public final class StringTables {
    public static StringTables names, labels;

    static {
        Static.regClass(411);
        cinitclone();
    }

    public final String[] split(String s, int key) {
        return new String[] { s };
    }

    public static void cinitclone() {
        names = new StringTables();
        labels = new StringTables();
    }

    public static void clears() {
        names = null;
        labels = null;
    }
}

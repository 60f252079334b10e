/*
 * Keeps two shared instances, labels and names, made at class load after registering id 525.
 * decode wraps the given string in a new one-element array on each call.
 */
package d.taldanex;

import d.Static;

/**
 * Stand-in for the hidden-string table decoder: decode returns its argument unchanged, as the one
 * entry of the table.
 */
public final class Decoders {
    public static Decoders labels, names;

    static {
        Static.regClass(525);
        cinitclone();
    }

    public final String[] decode(String s, int key) {
        return new String[] { s };
    }

    public static void cinitclone() {
        labels = new Decoders();
        names = new Decoders();
    }

    public static void clears() {
        labels = null;
        names = null;
    }
}

package d.taldanex;

import d.Static;

import java.util.Hashtable;

/**
 * Images loaded so far, keyed by their id as a decimal string.
 */
public final class ImageStore {
    public static Hashtable cache;

    static {
        Static.regClass(522);
        cinitclone();
    }

    public static void cinitclone() {
        cache = new Hashtable();
    }

    public static void clears() {
        cache = null;
    }
}

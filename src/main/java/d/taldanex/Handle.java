package d.taldanex;

import d.Static;

/**
 * The handle of a Config entry.
 */
public final class Handle {
    public static Handle DEFAULT;

    static {
        Static.regClass(524);
        cinitclone();
    }

    public static void cinitclone() {
        DEFAULT = new Handle();
    }

    public static void clears() {
        DEFAULT = null;
    }
}

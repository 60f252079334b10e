/*
 * Provides one shared Kind instance, DEFAULT, made at class load. clears sets it to null.
 */
package e.taldanex;

import e.Static;

/**
 * The kind of a Settings entry.
 */
public final class Kind {
    public static Kind DEFAULT;

    static {
        Static.regClass(410);
        cinitclone();
    }

    public static void cinitclone() {
        DEFAULT = new Kind();
    }

    public static void clears() {
        DEFAULT = null;
    }
}

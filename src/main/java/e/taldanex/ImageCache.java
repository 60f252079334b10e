/*
 * Keeps one static Hashtable of images, which cinitclone creates and clears sets to null.
 */
package e.taldanex;

import e.Static;

import java.util.Hashtable;

/**
 * Images loaded so far, keyed by their id as a decimal string.
 */
public final class ImageCache {
    public static Hashtable images;

    static {
        Static.regClass(402);
        cinitclone();
    }

    public static void cinitclone() {
        images = new Hashtable();
    }

    public static void clears() {
        images = null;
    }
}

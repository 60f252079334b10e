/*
 * Static view rectangle. All four values start at 0, and clears resets them by running cinitclone
 * again.
 */
package e.taldanex;

import e.Static;

/**
 * The visible part of the map, in map coordinates.
 */
public final class Camera {
    public static int x, y, width, height;

    static {
        Static.regClass(404);
        cinitclone();
    }

    public static void cinitclone() {
        x = y = width = height = 0;
    }

    public static void clears() {
        cinitclone();
    }
}

/*
 * A single static count read through getSize. Both reset paths set it to 0.
 */
package app.taldanex;

import app.Static;

/** The options on show; while it has any, the game loop of mode 1 goes on. */
public final class Options {
    public static int size;

    static {
        Static.regClass(326);
        cinitclone();
    }

    public static void cinitclone() {
        size = 0;
    }

    public static void clears() {
        size = 0;
    }

    public static int getSize() {
        return size;
    }
}

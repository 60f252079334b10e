/*
 * Two static pixel heights, both 20 after cinitclone and both 0 after clears().
 */
package app.taldanex;

import app.Static;

/** Heights of the screen's bars: the bottom bar and the title bar above the chat line. */
public final class Layout {
    public static int barHeight;
    public static int top;

    static {
        Static.regClass(320);
        cinitclone();
    }

    public static void cinitclone() {
        barHeight = 20;
        top = 20;
    }

    public static void clears() {
        barHeight = top = 0;
    }
}

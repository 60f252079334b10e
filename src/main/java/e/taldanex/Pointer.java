/*
 * Static record of the latest pointer press. GameScreen sets x, y and down, SoftKeyBar tests the
 * soft keys with hits, and Screen.tick clears down after each bar update.
 */
package e.taldanex;

import e.Static;

/** The pointer press of this frame, and the soft key it hits. */
public final class Pointer {
    public static boolean down;
    public static int x;
    public static int y;
    /** Index of the active item; -1 when none. */
    public static int activeIndex;

    static {
        Static.regClass(331);
        cinitclone();
    }

    public static void cinitclone() {
        down = false;
        x = y = 0;
        activeIndex = -1;
    }

    public static void clears() {
        down = false;
    }

    public static boolean hits(SoftKey k) {
        // The right and bottom edges are exclusive. A key at x 0 with width 80 is hit for x from 0
        // to 79.
        return down && x >= k.x && x < k.x + k.width && y >= k.y && y < k.y + k.height;
    }
}

/*
 * Holds one static frame counter that starts at 0 and is reset to 0 by clears.
 */
package e.taldanex;

import e.Static;

/**
 * Counts the frames drawn so far; blinking drawings read it.
 */
public final class Clock {
    public static int frame;

    static {
        Static.regClass(407);
        cinitclone();
    }

    public static void cinitclone() {
        frame = 0;
    }

    public static void clears() {
        frame = 0;
    }
}

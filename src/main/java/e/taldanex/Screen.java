/*
 * Static input and size state for the game screen. keyPressed keeps a key marked until a soft key
 * consumes it, while keyHeld is wiped by resetKeys after every bar update. tick ends the frame's
 * pointer press. Both key arrays have 16 slots, enough for the indices 2, 5, 8, 12 and 13 that
 * SoftKeyBar writes.
 */
package e.taldanex;

import e.Static;

/** Input state and view size of the game screen, read by the soft-key bar. */
public final class Screen {
    public static int width;
    public static int height;
    /** Keys pressed since the last update. */
    public static boolean[] keyHeld;
    /** A key stays pressed until a soft key has fired on it. */
    public static boolean[] keyPressed;
    public static boolean anyPressed;
    public static boolean repeatPending;

    static {
        Static.regClass(330);
        cinitclone();
    }

    public static void cinitclone() {
        keyHeld = new boolean[16];
        keyPressed = new boolean[16];
        width = height = 0;
        anyPressed = repeatPending = false;
    }

    public static void clears() {
        // After clears both arrays are null, so SoftKeyBar.handle and resetKeys throw until
        // cinitclone runs.
        keyHeld = keyPressed = null;
    }

    public static void resetKeys() {
        for (int i = 0; i < keyHeld.length; i++) {
            keyHeld[i] = false;
        }
    }

    /** Ends the frame: a pointer press is seen by one update only. */
    public static void tick() {
        Pointer.down = false;
    }
}

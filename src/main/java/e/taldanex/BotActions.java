/*
 * Keeps one static deadline. prepare sets it one second ahead, and isReady reports whether the
 * clock has reached it.
 */
package e.taldanex;

import e.Static;

/** The bot's pace: after prepare() it waits one second before it acts. */
public final class BotActions {
    private static long readyAt;

    static {
        Static.regClass(1105);
        cinitclone();
    }

    public static void cinitclone() {
        readyAt = 0L;
    }

    public static void clears() {
        readyAt = 0L;
    }

    public static void prepare() {
        readyAt = System.currentTimeMillis() + 1000L;
    }

    public static boolean isReady() {
        // Before any prepare, readyAt is 0, so isReady is true at once.
        return System.currentTimeMillis() >= readyAt;
    }
}

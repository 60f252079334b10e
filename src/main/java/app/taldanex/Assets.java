/*
 * Holds three frame numbers, 0, 1 and 2 after class setup; clears sets all three to 0, so every
 * button then uses the same frame.
 */
package app.taldanex;

import app.Static;

/** Icon frames of the chat bar's buttons. */
public final class Assets {
    public static int idle;
    public static int submit;
    public static int status;

    static {
        Static.regClass(323);
        cinitclone();
    }

    public static void cinitclone() {
        idle = 0;
        submit = 1;
        status = 2;
    }

    public static void clears() {
        idle = submit = status = 0;
    }
}

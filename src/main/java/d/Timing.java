/*
 * Holds the frame length: 40 ms after class load and 0 after clears. The class registers id 310
 * with Static.
 */
package d;

/** Frame timing of the copy-A game canvas loop. */
public final class Timing {
    /** Length of one frame in ms: the loop sleeps what is left of it after the update. */
    public static int frameMillis;

    static {
        Static.regClass(310);
        cinitclone();
    }

    public static void cinitclone() {
        frameMillis = 40;
    }

    public static void clears() {
        frameMillis = 0;
    }
}

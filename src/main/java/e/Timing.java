package e;

/** The frame budget, in milliseconds, of the game canvas loop. */
public final class Timing {

    public static int frameTime;

    static {
        Static.regClass(311);
        cinitclone();
    }

    public static void cinitclone() {
        frameTime = 40;
    }

    public static void clears() {
        frameTime = 0;
    }
}

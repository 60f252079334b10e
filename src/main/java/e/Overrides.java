package e;

/**
 * Values that take the place of a Throttle's own count, width and delay while their flag is set.
 */
public final class Overrides {
    public static Overrides instance;
    public boolean overrideCount, overrideWidth, overrideDelay;
    public int count, width, delay;

    static {
        Static.regClass(413);
        cinitclone();
    }

    public static void cinitclone() {
        instance = new Overrides();
    }

    public static void clears() {
        instance = null;
    }
}

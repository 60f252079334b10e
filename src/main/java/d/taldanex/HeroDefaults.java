package d.taldanex;

import d.Static;

/**
 * The value a HeroRegistration registers with.
 */
public final class HeroDefaults {
    public static int defaultValue;

    static {
        Static.regClass(526);
        cinitclone();
    }

    public static void cinitclone() {
        defaultValue = 0;
    }

    public static void clears() {
        defaultValue = 0;
    }
}

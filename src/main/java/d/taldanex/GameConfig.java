package d.taldanex;

import d.Static;

/** The auto mode the player picked; mode 4 fights around the center. */
public final class GameConfig {
    public static int autoMode;

    static {
        Static.regClass(942);
        cinitclone();
    }

    public static void cinitclone() {
        autoMode = 0;
    }

    public static void clears() {
        autoMode = 0;
    }
}

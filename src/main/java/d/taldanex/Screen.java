package d.taldanex;

import d.Static;

/** The scale that the game canvas divides pointer coordinates by. */
public final class Screen {
    public static int screenScale;

    static {
        Static.regClass(311);
        cinitclone();
    }

    public static void cinitclone() {
        screenScale = 1;
    }

    public static void clears() {
        screenScale = 0;
    }
}

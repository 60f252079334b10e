package e.taldanex;

import e.Static;

/** The game canvas that text boxes return to. */
public final class Screens {
    public static GameCanvas menu;

    static {
        Static.regClass(333);
        cinitclone();
    }

    public static void cinitclone() {
        menu = null;
    }

    public static void clears() {
        menu = null;
    }
}

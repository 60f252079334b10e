package app.dalririx;

import e.Static;

/** The game manager's configuration; mode is set by the start. */
public final class Config {

    public static int mode;

    static {
        Static.regClass(315);
        cinitclone();
    }

    public static void cinitclone() {
        mode = 0;
    }

    public static void clears() {
        mode = 0;
    }
}

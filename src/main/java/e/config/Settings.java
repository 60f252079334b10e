package e.config;

import e.Static;

/** Values of the e.menu.MenuScreen form, kept in its record store. */
public final class Settings {
    public static int mapNum;
    public static String name;

    static {
        Static.regClass(1115);
        cinitclone();
    }

    public static void cinitclone() {
        mapNum = 0;
        name = null;
    }

    public static void clears() {
        mapNum = 0;
        name = null;
    }
}

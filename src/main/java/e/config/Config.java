package e.config;

import e.Static;

/** Values of the e.settings.SettingsScreen form, kept in its record store. */
public final class Config {
    public static int mode;
    public static int minValue;
    public static int maxValue;

    static {
        Static.regClass(1114);
        cinitclone();
    }

    public static void cinitclone() {
        mode = minValue = maxValue = 0;
    }

    public static void clears() {
        mode = minValue = maxValue = 0;
    }
}

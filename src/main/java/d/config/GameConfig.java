/*
 * Holds four form values as static ints; cinitclone and clears both reset them all to 0, and class
 * load registers id 953 with Static.
 */
package d.config;

import d.Static;

/** Values of the d.config.SettingsScreen form, kept in its record store. */
public final class GameConfig {
    public static int optionIndex;
    public static int primaryValue;
    public static int secondaryValue;
    public static int tertiaryValue;

    static {
        Static.regClass(953);
        cinitclone();
    }

    public static void cinitclone() {
        optionIndex = primaryValue = secondaryValue = tertiaryValue = 0;
    }

    public static void clears() {
        optionIndex = primaryValue = secondaryValue = tertiaryValue = 0;
    }
}

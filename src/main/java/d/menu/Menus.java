/*
 * Keeps three form ints and a hint string as statics; cinitclone and clears both reset them to 0
 * and null. Class load registers id 956.
 */
package d.menu;

import d.Static;

/** Values of the d.settings.SettingsScreen form, kept in its record store. */
public final class Menus {
    public static int first;
    public static int second;
    public static int third;
    public static String hint;

    static {
        Static.regClass(956);
        cinitclone();
    }

    public static void cinitclone() {
        first = second = third = 0;
        hint = null;
    }

    public static void clears() {
        first = second = third = 0;
        hint = null;
    }
}

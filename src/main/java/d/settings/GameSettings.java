/*
 * Keeps the options forms' selection, two values, two options and a name as statics. cinitclone
 * and clears both zero the ints and null the name, and class load registers id 957.
 */
package d.settings;

import d.Static;

/** Values of the forms d.screens.OptionsScreen and d.ui.OptionsScreen. */
public final class GameSettings {
    public static int selectedOption;
    public static int firstValue;
    public static int secondValue;
    public static int firstOption;
    public static int secondOption;
    public static String name;

    static {
        Static.regClass(957);
        cinitclone();
    }

    public static void cinitclone() {
        selectedOption = firstValue = secondValue = firstOption = secondOption = 0;
        name = null;
    }

    public static void clears() {
        selectedOption = firstValue = secondValue = firstOption = secondOption = 0;
        name = null;
    }
}

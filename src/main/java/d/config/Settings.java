/*
 * Holds seven static values; the static block registers the class under number 954 and then zeroes
 * them, and clears zeroes them again.
 */
package d.config;

import d.Static;

/** Values of the forms d.menu.MainMenu, d.options.OptionsScreen and d.ui.RecordEditForm. */
public final class Settings {
    public static long numberValue;
    public static int choiceValue;
    public static int selectedMode;
    public static int value;
    public static int pressedSL1;
    public static int pressedSL2;
    public static int pressedSL3;

    static {
        Static.regClass(954);
        cinitclone();
    }

    public static void cinitclone() {
        // The chain assigns right to left, and the int zero widens when stored in the long
        // numberValue.
        numberValue = choiceValue = selectedMode = value = pressedSL1 = pressedSL2 = pressedSL3 = 0;
    }

    public static void clears() {
        numberValue = choiceValue = selectedMode = value = pressedSL1 = pressedSL2 = pressedSL3 = 0;
    }
}

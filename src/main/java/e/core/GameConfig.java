package e.core;

import e.Static;

/** Values of the forms e.options.RecordScreen, e.settings.SaveScreen and e.ui.SettingsScreen. */
public final class GameConfig {
    public static long delayMs;
    public static int mode;
    public static int valueOne;
    public static int valueTwo;
    public static int valueThree;
    public static int selectedOption;
    public static int numericValue;

    static {
        Static.regClass(1116);
        cinitclone();
    }

    public static void cinitclone() {
        delayMs = mode = valueOne = valueTwo = valueThree = selectedOption = numericValue = 0;
    }

    public static void clears() {
        delayMs = mode = valueOne = valueTwo = valueThree = selectedOption = numericValue = 0;
    }
}

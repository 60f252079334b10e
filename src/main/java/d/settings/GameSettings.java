package d.settings;

/** Values of the forms d.screens.OptionsScreen and d.ui.OptionsScreen. */
public final class GameSettings {
    public static int selectedOption;
    public static int firstValue;
    public static int secondValue;
    public static int firstOption;
    public static int secondOption;
    public static String name;
}

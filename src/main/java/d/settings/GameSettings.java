package d.settings;

/** Values of the d.screens.OptionsScreen and d.ui.OptionsScreen forms, kept in their record stores. */
public final class GameSettings {
    public static int selectedOption;
    public static int firstValue;
    public static int secondValue;
    public static int firstOption;
    public static int secondOption;
    public static String name;
}

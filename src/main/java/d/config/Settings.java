package d.config;

/** Values of the forms d.menu.MainMenu, d.options.OptionsScreen and d.ui.RecordEditForm. */
public final class Settings {
    public static long numberValue;
    public static int choiceValue;
    public static int selectedMode;
    public static int value;
    public static int pressedSL1;
    public static int pressedSL2;
    public static int pressedSL3;
}

package d.config;

/** Values of the d.config.SettingsScreen form, kept in its record store. */
public final class GameConfig {
    public static int optionIndex;
    public static int primaryValue;
    public static int secondaryValue;
    public static int tertiaryValue;
}

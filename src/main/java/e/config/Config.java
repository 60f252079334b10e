package e.config;

/** Values of the e.settings.SettingsScreen form, kept in its record store. */
public final class Config {
    public static int mode;
    public static int minValue;
    public static int maxValue;
}

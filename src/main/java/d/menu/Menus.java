package d.menu;

/** Values of the d.settings.SettingsScreen form, kept in its record store. */
public final class Menus {
    public static int first;
    public static int second;
    public static int third;
    public static String hint;
}

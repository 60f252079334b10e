package e.config;

/** Values of the e.menu.MenuScreen form, kept in its record store. */
public final class Settings {
    public static int mapNum;
    public static String name;
}

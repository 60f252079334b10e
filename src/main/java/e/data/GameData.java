package e.data;

/** Values of the e.ui.OptionsScreen form, kept in its record store. */
public final class GameData {
    public static int firstOption;
    public static int secondOption;
    public static String playerName;
}

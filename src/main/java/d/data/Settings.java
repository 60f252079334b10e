package d.data;

/** Values of the d.menu.RecordMenu form, kept in its record store. */
public final class Settings {
    public static int savedOption;
    public static String savedText;
}

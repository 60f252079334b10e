package d.data;

import d.Static;

/** Values of the d.menu.RecordMenu form, kept in its record store. */
public final class Settings {
    public static int savedOption;
    public static String savedText;

    static {
        Static.regClass(955);
        cinitclone();
    }

    public static void cinitclone() {
        savedOption = 0;
        savedText = null;
    }

    public static void clears() {
        savedOption = 0;
        savedText = null;
    }
}

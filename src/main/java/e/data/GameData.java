/*
 * Static holder of two option ints and a player name. cinitclone and clears both reset them to 0
 * and null.
 */
package e.data;

import e.Static;

/** Values of the e.ui.OptionsScreen form, kept in its record store. */
public final class GameData {
    public static int firstOption;
    public static int secondOption;
    public static String playerName;

    static {
        Static.regClass(1117);
        cinitclone();
    }

    public static void cinitclone() {
        firstOption = secondOption = 0;
        playerName = null;
    }

    public static void clears() {
        firstOption = secondOption = 0;
        playerName = null;
    }
}

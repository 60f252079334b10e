package app.dalririx;

import e.Static;
import e.core.Hero;

/** The loaded game data: the player once the character is in, and the auto-use option. */
public final class GameData {
    public static Hero player;
    public static boolean autoUse;

    static {
        Static.regClass(1112);
        cinitclone();
    }

    public static void cinitclone() {
        player = null;
        autoUse = false;
    }

    public static void clears() {
        cinitclone();
    }
}

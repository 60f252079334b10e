/*
 * Captures whatever Hero.getMe returns at class setup, so player keeps that object until
 * cinitclone runs again or clears empties both fields.
 */
package app.dalririx;

import e.Static;
import e.core.Hero;

/** The loaded game data: the player (the character, Hero.getMe()) and the auto-use option. */
public final class GameData {
    public static Hero player;
    public static boolean autoUse;

    static {
        Static.regClass(1112);
        cinitclone();
    }

    public static void cinitclone() {
        player = Hero.getMe();
        autoUse = false;
    }

    public static void clears() {
        player = null;
        autoUse = false;
    }
}

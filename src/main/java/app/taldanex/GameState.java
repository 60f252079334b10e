/*
 * Static session flags and ids, registered under 903. getCharacter simply forwards to
 * GameChar.myChar().
 */
package app.taldanex;

import d.Static;

/** The player's session state: map and zone, auto mode and the lock while the game is busy. */
public final class GameState {
    public static boolean locked;
    public static boolean autoMode;
    public static int mapId;
    public static int zoneId;

    static {
        Static.regClass(903);
        cinitclone();
    }

    public static void cinitclone() {
        // cinitclone leaves mapId and zoneId as they are; only clears() sets them to 0.
        locked = false;
        autoMode = false;
    }

    public static void clears() {
        locked = autoMode = false;
        mapId = zoneId = 0;
    }

    public static GameChar getCharacter() {
        return GameChar.myChar();
    }
}

package d.taldanex;

import d.Static;

/**
 * The player's game context; value is the level the player has reached.
 */
public final class GameContext {
    public int value;
    private static GameContext instance;

    static {
        Static.regClass(523);
        cinitclone();
    }

    public static GameContext getInstance() {
        return instance;
    }

    public static void cinitclone() {
        instance = new GameContext();
    }

    public static void clears() {
        instance = null;
    }
}

/*
 * Holds the mode as one static int, 0 after class load and after clears. The class registers id
 * 316 with Static.
 */
package d.game;

import d.Static;

/** The mode the game is in: 0 plays, 1 shows options; the game loop renders only in these. */
public final class GameState {
    public static int mode;

    static {
        Static.regClass(316);
        cinitclone();
    }

    public static void cinitclone() {
        mode = 0;
    }

    public static void clears() {
        mode = 0;
    }
}

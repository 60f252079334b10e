/*
 * Holds one static flag, skipTileDrawing, which starts false and is reset to false by clears.
 */
package e.taldanex;

import e.Static;

/**
 * Shared state of the game screen.
 */
public final class GameState {
    // while set, map tiles are not drawn
    public static boolean skipTileDrawing;

    static {
        Static.regClass(401);
        cinitclone();
    }

    public static void cinitclone() {
        skipTileDrawing = false;
    }

    public static void clears() {
        skipTileDrawing = false;
    }
}

/*
 * Holds the current map id as shared static state; it registers id 910 with d.Static and starts
 * and clears at 0.
 */
package app.taldanex;

import d.Static;

/** The map the player's character stands on. */
public final class TileMap {
    public static int mapId;

    static {
        Static.regClass(910);
        cinitclone();
    }

    public static void cinitclone() {
        mapId = 0;
    }

    public static void clears() {
        mapId = 0;
    }
}

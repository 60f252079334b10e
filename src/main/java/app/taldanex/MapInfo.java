/*
 * Two static ints that both reset paths set to 0, registered under 911.
 */
package app.taldanex;

import d.Static;

/** The map and zone the player's character is in. */
public final class MapInfo {
    public static int mapId;
    public static int zoneId;

    static {
        Static.regClass(911);
        cinitclone();
    }

    public static void cinitclone() {
        mapId = zoneId = 0;
    }

    public static void clears() {
        mapId = zoneId = 0;
    }
}

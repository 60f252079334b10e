/*
 * Static map and zone ids. cinitclone sets both to -1, and clears sets them to 0.
 */
package e.taldanex;

import e.Static;

/** The map and zone the character is on. */
public class MapInfo {
    public static int mapId;
    public static int zoneId;

    static {
        Static.regClass(1103);
        cinitclone();
    }

    public static void cinitclone() {
        mapId = -1;
        zoneId = -1;
    }

    public static void clears() {
        mapId = 0;
        zoneId = 0;
    }
}

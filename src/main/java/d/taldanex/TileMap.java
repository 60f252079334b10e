package d.taldanex;

import d.Static;

/** The map the hero stands on. */
public final class TileMap {
    public static int mapId;

    static {
        Static.regClass(943);
        cinitclone();
    }

    public static void cinitclone() {
        mapId = 0;
    }

    public static void clears() {
        mapId = 0;
    }
}

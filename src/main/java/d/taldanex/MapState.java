package d.taldanex;

import d.Static;

/** The hero's map. */
public final class MapState {
    public static int mapId;

    static {
        Static.regClass(947);
        cinitclone();
    }

    public static void cinitclone() {
        mapId = 0;
    }

    public static void clears() {
        mapId = 0;
    }

    public static void refresh() {
        GameState.refresh();
    }
}

/*
 * Keeps one running deadline that every helper shares because it is static. setRunning(true)
 * places it a second ahead, while setRunning(false) and update clear it. isRunning compares the
 * clock with it, and moveTo only asks Service for the map change.
 */
package d.auto;

import app.taldanex.Service;
import d.Static;

/**
 * The base of the d auto helpers that TaskManager runs: update when the helper starts, check
 * once a tick. While running is set (for a second unless set again) check does nothing.
 */
public abstract class AutoBase {
    private static long runningUntil;
    public int savedMapId;
    public int savedZoneId;
    /** Where on the saved map to stand; -1 is the map's entry point. */
    public int moveTarget = -1;

    static {
        Static.regClass(931);
        cinitclone();
    }

    public static void cinitclone() {
        runningUntil = 0L;
    }

    public static void clears() {
        runningUntil = 0L;
    }

    public abstract void check();

    public void update() {
        // Starting any helper through update ends a running window that another helper set.
        runningUntil = 0L;
    }

    public static boolean isRunning() {
        return System.currentTimeMillis() < runningUntil;
    }

    public static void setRunning(boolean running) {
        runningUntil = running ? System.currentTimeMillis() + 1000L : 0L;
    }

    protected final void moveTo(int mapId, int zoneId, int x, int y) {
        Service.getInstance().changeMap(mapId, zoneId, x, y);
    }
}

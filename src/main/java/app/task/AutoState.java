/*
 * Keeps the single running BaseTask in static state. start records it along with the map id read
 * from TileMap. tick runs its runSteps once nextTime has passed, and goHome drops it before
 * sending the character back.
 */
package app.task;

import app.Static;
import app.taldanex.TileMap;

/** Runs the current auto-play task: the game loop calls tick once a frame. */
public final class AutoState {
    public static BaseTask current;
    /** Set while the player works a menu, so the task does not move the skill selection. */
    public static boolean busy;
    /** The map the character stood on when the task started. */
    public static int homeMapId;

    static {
        Static.regClass(921);
        cinitclone();
    }

    public static void cinitclone() {
        current = null;
        busy = false;
    }

    public static void clears() {
        current = null;
        busy = false;
        homeMapId = 0;
    }

    public static void start(BaseTask task) {
        current = task;
        homeMapId = TileMap.mapId;
    }

    public static void tick() {
        BaseTask task = current;
        // A new task has nextTime 0, so it runs on the first tick; a null current runs nothing.
        if (task != null && System.currentTimeMillis() >= task.nextTime) {
            task.runSteps();
        }
    }

    /** Ends the task and takes the character back to the map it started on. */
    public static void goHome() {
        BaseTask task = current;
        // Cleared before goToMap, so tick no longer runs this task even though goToMap still sets
        // its delay.
        current = null;
        if (task != null) {
            task.goToMap(homeMapId, -2, -1, -1);
        }
    }
}

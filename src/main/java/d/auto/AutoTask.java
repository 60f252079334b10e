/*
 * Gives each d auto task a pause deadline shared by all tasks, a recorded start point, and helpers
 * that move the character or attack. TaskManager calls init when the task starts, which clears the
 * pause and takes the character's position from GameState. Subclasses then act in update.
 */
package d.auto;

import app.taldanex.GameChar;
import app.taldanex.GameScene;
import app.taldanex.GameState;
import app.taldanex.Mob;
import app.taldanex.MyVector;
import app.taldanex.Service;
import d.Static;

/**
 * The base of the d auto tasks that TaskManager runs: init when the task starts, update once a
 * tick. A pause lasts a second unless set again.
 */
public abstract class AutoTask {
    private static long pausedUntil;
    public int startMapId;
    public int startZoneId;
    public int startX;
    public int startY;

    static {
        Static.regClass(930);
        cinitclone();
    }

    public static void cinitclone() {
        pausedUntil = 0L;
    }

    public static void clears() {
        pausedUntil = 0L;
    }

    protected abstract void update();

    /** Starts the task where the character stands. */
    public void init() {
        pausedUntil = 0L;
        // Only the coordinates are taken here; startMapId and startZoneId are left as they were.
        startX = GameState.getCharacter().cx;
        startY = GameState.getCharacter().cy;
    }

    public static String decode(String s) {
        return s;
    }

    public static boolean isPaused() {
        return System.currentTimeMillis() < pausedUntil;
    }

    public static void setPaused(boolean paused) {
        pausedUntil = paused ? System.currentTimeMillis() + 1000L : 0L;
    }

    /** A dead character pauses the task. */
    public static void handleDeath(boolean dead) {
        // true pauses for one second from now; false ends the pause at once.
        setPaused(dead);
    }

    /** Asks the server for the map; zone -2 is any zone, x and y -1 the entry point. */
    protected final void moveTo(int mapId, int zoneId, int x, int y) {
        Service.getInstance().changeMap(mapId, zoneId, x, y);
    }

    protected final void goToMap(int mapId, int zoneId, int x, int y) {
        moveTo(mapId, zoneId, x, y);
    }

    /** Walks to (x, y) on this map; -1 keeps that coordinate. */
    protected final void goToPoint(int x, int y) {
        GameChar me = GameState.getCharacter();
        // Example: goToPoint(-1, 80) with the character at (30, 50) walks to (30, 80).
        GameChar.moveTo(x < 0 ? me.cx : x, y < 0 ? me.cy : y);
    }

    /** Attacks the first living mob of the template, walking to it first. */
    protected final void hunt(int templateId) {
        // Scans in list order, so the lowest-index living match wins; with no match nothing is
        // sent.
        for (int i = 0; i < GameScene.mobs.size(); i++) {
            Mob mob = (Mob) GameScene.mobs.elementAt(i);
            if (mob.hp > 0 && mob.templateId == templateId) {
                GameChar.moveTo(mob.x, mob.y);
                MyVector mobs = new MyVector();
                mobs.addElement(mob);
                // The attack carries only this mob, an empty character list and the argument 1.
                Service.getInstance().attack(mobs, new MyVector(), 1);
                return;
            }
        }
    }
}

/*
 * Gives every auto-play task shared attack targets, a one-second suspension clock and movement
 * helpers. register hands the task to AutoState, which calls runSteps whenever nextTime has
 * passed. Subclasses pace themselves with setDelay, and goToMap already adds a one-second delay
 * after its server request. The suspension is a single static deadline shared by all tasks, not a
 * per-task flag.
 */
package app.task;

import app.Static;
import app.taldanex.GameChar;
import app.taldanex.Mob;
import app.taldanex.MyVector;
import app.taldanex.Service;

/**
 * The base of the auto-play tasks (also known as app.RegisteredBase). A task registers itself as
 * the one AutoState ticks; runSteps is one tick, and the next tick waits for setDelay.
 */
public abstract class BaseTask {
    /** The skill the hunt attacks with; the target lists the attack sends. */
    public static app.taldanex.Skill attackSkill;
    public static MyVector targetMobs;
    public static MyVector targetChars;
    /** While now is before this, the task is suspended. */
    private static long suspendUntil;
    public int targetMapId;
    public int targetX;
    public int targetY;
    public int targetZoneId;
    public boolean enabled;
    public long lastActionTime;
    /** When AutoState may run the next tick. */
    public long nextTime;

    static {
        Static.regClass(920);
        cinitclone();
    }

    public static void cinitclone() {
        targetMobs = new MyVector();
        targetChars = new MyVector();
    }

    public static void clears() {
        attackSkill = null;
        // After clears the target lists are null until cinitclone runs again, so code that adds to
        // them must not run in between.
        targetMobs = null;
        targetChars = null;
        suspendUntil = 0L;
    }

    public abstract void runSteps();

    public final void register() {
        AutoState.start(this);
    }

    public static String decode(String s) {
        return s;
    }

    /** True while the player's character is dead. */
    public static boolean checkForKill() {
        return GameChar.myChar().hp <= 0;
    }

    /** A killed character suspends the task for a second; false ends the suspension. */
    public static void setKilled(boolean killed) {
        // Example: a kill at time 5000 suspends until 6000, and calling again with true pushes the
        // deadline a further second from that call.
        suspendUntil = killed ? System.currentTimeMillis() + 1000L : 0L;
    }

    public static boolean isSuspended() {
        return System.currentTimeMillis() < suspendUntil;
    }

    public final boolean isWalking() {
        // Walking ends by the clock alone: once the time reaches GameChar.walkEnd, this turns
        // false.
        return System.currentTimeMillis() < GameChar.walkEnd;
    }

    /** Asks the server for the map; the next tick comes a second later. */
    public final void goToMap(int mapId, int zoneId, int x, int y) {
        Service.getInstance().changeMap(mapId, zoneId, x, y);
        setDelay(1000);
    }

    public final void moveToMob(Mob mob) {
        GameChar.moveTo(mob.x, mob.y);
    }

    public final void setDelay(int millis) {
        nextTime = System.currentTimeMillis() + millis;
    }
}

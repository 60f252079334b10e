/*
 * Holds a target id and the update step that the Scheduler calls on the head task each tick. halt
 * pauses the runner through Scheduler.haltedUntil, and moveTo sends action 20 through Session.
 */
package e.core;

/**
 * An auto-play task of copy B: the runner (Scheduler) calls update() on the current task each
 * tick. Its actions reach the game server through Session.
 */
public abstract class Task {
    public int targetId;

    protected abstract void update();

    // Hidden-string stand-in: returns its argument unchanged.
    public static String decode(String s) {
        return s;
    }

    /** Halts the runner for a second (the character is dead); false or Scheduler.start ends it. */
    public static void halt(boolean halted) {
        // halt(true) at time t sets haltedUntil to t + 1000, so ticks before then skip update.
        // halt(false) sets it to 0, which every current time has passed.
        Scheduler.haltedUntil = halted ? System.currentTimeMillis() + 1000L : 0L;
    }

    /** Asks to take the character to the map and zone (-2: any zone), at x, y (-1: any spot). */
    protected final void moveTo(int mapId, int zoneId, int x, int y) {
        Session.send(20, new int[] {mapId, zoneId, x, y});
    }
}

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

    /** Halts the runner while set (the character is dead); Scheduler.start clears it. */
    public static void halt(boolean halted) {
        Scheduler.halted = halted;
    }

    /** Asks to take the character to the map and zone (-2: any zone), at x, y (-1: any spot). */
    protected final void moveTo(int mapId, int zoneId, int x, int y) {
        Session.send(20, new int[] {mapId, zoneId, x, y});
    }
}

/*
 * Base for tasks the runner ticks: the final update runs the subclass's process, and execute hands
 * a map, zone and spot to the inherited moveTo. The static active flag is one value for all tasks.
 * It is false at class load and after clears, and is otherwise changed only through setActive.
 */
package e.task;

import e.Static;

/**
 * A task that travels to its target map and zone, at the spot x, y, while the runner ticks it;
 * active is shared by all of them.
 */
public abstract class Task extends e.core.Task {
    public int mapId, zoneId, x, y;
    private static boolean active;

    static {
        Static.regClass(1106);
        cinitclone();
    }

    public static void cinitclone() {
        active = false;
    }

    public static void clears() {
        active = false;
    }

    public static boolean isActive() {
        return active;
    }

    public static void setActive(boolean on) {
        active = on;
    }

    public abstract void process();

    protected final void update() {
        process();
    }

    /** Any spot of the target map. */
    public void reset() {
        x = -1;
        y = -1;
    }

    protected final void execute(int mapId, int zoneId, int x, int y) {
        moveTo(mapId, zoneId, x, y);
    }
}

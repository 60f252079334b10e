/*
 * Keeps the one auto-playing Screen in static state; tick forwards to it each frame, and stop or
 * clears drops it so that ticks do nothing.
 */
package d.core;

import d.Static;

/** Runs the screen that plays by itself; the game loop calls tick. */
public final class AutoPlay {
    public static Screen current;
    /** Set to keep the used skill's name from showing over the hero. */
    public static boolean silent;

    static {
        Static.regClass(952);
        cinitclone();
    }

    public static void cinitclone() {
        current = null;
        silent = false;
    }

    public static void clears() {
        current = null;
        silent = false;
    }

    public static void tick() {
        Screen screen = current;
        if (screen != null) {
            // Screen.tick itself skips updateAutoPlay while the shared pause is in force.
            screen.tick();
        }
    }

    public static void stop() {
        current = null;
    }
}

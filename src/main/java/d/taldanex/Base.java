/*
 * Keeps one current task in static state; tick calls its step each frame and does nothing while it
 * is null. Class load registers id 949.
 */
package d.taldanex;

import d.Static;

/** A task that advances one step a tick; the game loop calls tick. */
public abstract class Base {
    public static Base current;

    static {
        Static.regClass(949);
        cinitclone();
    }

    public static void cinitclone() {
        current = null;
    }

    public static void clears() {
        current = null;
    }

    public abstract void step();

    public static void tick() {
        Base task = current;
        if (task != null) {
            task.step();
        }
    }
}

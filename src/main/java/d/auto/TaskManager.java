/*
 * Runs queued tasks one at a time. add queues a task and starts it at once when none is current.
 * next pops the head and starts it, calling init for an AutoTask and update for anything else.
 * tick drives the current task each frame, and only next moves on to the following one.
 */
package d.auto;

import java.util.Vector;

import d.Static;

/** Runs the d auto tasks (AutoTask or AutoBase) one after another; the game loop calls tick. */
public final class TaskManager {
    public static Vector queue;
    public static Object current;

    static {
        Static.regClass(932);
        cinitclone();
    }

    public static void cinitclone() {
        queue = new Vector();
        current = null;
    }

    public static void clears() {
        queue = null;
        current = null;
    }

    public static void add(Object task) {
        queue.addElement(task);
        if (current == null) {
            next();
        }
    }

    /** Ends the current task and starts the next one in the queue. */
    public static void next() {
        current = null;
        if (queue.size() > 0) {
            Object task = queue.elementAt(0);
            queue.removeElementAt(0);
            current = task;
            // Anything that is not an AutoTask is cast to AutoBase, so any other type throws
            // ClassCastException here and in tick.
            if (task instanceof AutoTask) {
                ((AutoTask) task).init();
            } else {
                ((AutoBase) task).update();
            }
        }
    }

    public static void tick() {
        Object task = current;
        if (task instanceof AutoTask) {
            ((AutoTask) task).update();
        } else if (task != null) {
            ((AutoBase) task).check();
        }
    }
}

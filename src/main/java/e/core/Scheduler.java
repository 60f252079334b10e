/*
 * Runs queued auto-play tasks on one background thread. add appends a task and starts the thread,
 * and run calls tick every 500 ms. tick always runs the pacer, but updates the head task only once
 * haltedUntil has passed. A task stays at the head and is updated on every tick until next removes
 * it. tasks and haltedUntil are static state shared with Task.halt and start. clears sets tasks to
 * null, so cinitclone must run again before add or tick.
 */
package e.core;

import e.Static;
import e.automation.Pacer;

import java.util.Vector;

/**
 * The runner of the auto-play tasks: its thread ticks the pacer and the first queued task every
 * 500 ms; next() ends the current task.
 */
public final class Scheduler implements Runnable {
    public static Vector tasks;
    /** Until then the runner is halted (the character is dead). */
    public static long haltedUntil;
    private static Thread thread;

    static {
        Static.regClass(1101);
        cinitclone();
    }

    public static void cinitclone() {
        tasks = new Vector();
    }

    public static void clears() {
        tasks = null;
        haltedUntil = 0L;
        thread = null;
    }

    /** Queues a task and starts the runner. */
    public static void add(Task task) {
        tasks.addElement(task);
        start();
    }

    public static void next() {
        if (!tasks.isEmpty()) {
            tasks.removeElementAt(0);
        }
    }

    public static synchronized void start() {
        // Any start, including the one add makes, lifts a halt by setting haltedUntil to zero.
        haltedUntil = 0L;
        // Only the first start creates a thread. Later calls only clear the halt.
        if (thread == null) {
            thread = new Thread(new Scheduler());
            thread.start();
        }
    }

    public static void tick() {
        Pacer.run();
        if (System.currentTimeMillis() >= haltedUntil && !tasks.isEmpty()) {
            ((Task) tasks.firstElement()).update();
        }
    }

    public final void run() {
        // The loop runs only while thread still refers to this thread, so after clears sets thread
        // to null the loop ends.
        while (thread == Thread.currentThread()) {
            try {
                tick();
                Thread.sleep(500L);
            } catch (Exception e) {
                // An exception from a tick is printed and the loop goes on.
                e.printStackTrace();
            }
        }
    }
}

/*
 * Passes incoming frames, as type and payload, to a queue runner thread that works them off for a
 * gate; onRead drops frames until start has run, and clears stops the gate and forgets both.
 */
package app;

import d.taldanex.Gate;
import d.taldanex.Job;
import d.taldanex.QueueRunner;

/** Takes each received StreamHolder and queues it as a job for the gate. */
public final class MessageMonitor {
    public static Gate gate;
    public static QueueRunner runner;

    static {
        Static.regClass(703);
        cinitclone();
    }

    public static void cinitclone() {
        gate = null;
        runner = null;
    }

    public static void clears() {
        if (gate != null)
            gate.running = false;
        gate = null;
        runner = null;
    }

    /** Starts the runner thread once, with a gate that is ready. */
    public static synchronized void start() {
        // The class lock makes this safe to call on every successful connect; only the first call
        // after setup or clears starts a runner.
        if (runner == null) {
            gate = new Gate();
            gate.ready = true;
            runner = new QueueRunner(gate);
            new Thread(runner).start();
        }
    }

    public static void onRead(byte type, byte[] data) {
        if (runner != null)
            runner.enqueue(new Job(type, data));
    }
}

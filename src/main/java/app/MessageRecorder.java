/*
 * Passes incoming frames, as type and payload, to a dispatcher thread that delivers them to a
 * listener; record drops frames until start has run, and clears stops the listener and drops both.
 */
package app;

import app.taldanex.Listener;
import app.taldanex.Message;
import app.taldanex.QueueDispatcher;

/** Takes each received ByteMessage and queues it for the listener. */
public final class MessageRecorder {
    public static Listener listener;
    public static QueueDispatcher dispatcher;

    static {
        Static.regClass(702);
        cinitclone();
    }

    public static void cinitclone() {
        listener = null;
        dispatcher = null;
    }

    public static void clears() {
        if (listener != null)
            listener.running = false;
        listener = null;
        dispatcher = null;
    }

    /** Starts the dispatcher thread once, with a listener that is ready. */
    public static synchronized void start() {
        // Only the first call after class setup or clears builds the pair; the class lock keeps
        // two connects from starting two dispatchers.
        if (dispatcher == null) {
            listener = new Listener();
            listener.ready = true;
            dispatcher = new QueueDispatcher(listener);
            new Thread(dispatcher).start();
        }
    }

    public static void record(byte type, byte[] data) {
        if (dispatcher != null)
            dispatcher.deliver(new Message(type, data));
    }
}

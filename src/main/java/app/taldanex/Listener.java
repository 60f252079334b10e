/*
 * The static helpers pass straight to the instance fields and to onMessage. Subclasses change what
 * is done with each message by overriding onMessage. The flags start as running true and ready
 * false.
 */
package app.taldanex;

/**
 * Takes the received messages that a QueueDispatcher hands over while it is running and ready;
 * keeps the last one and how many it handled.
 */
public class Listener {
    public boolean running = true;
    public boolean ready;
    public Message last;
    public int count;

    public static boolean running(Listener l) {
        return l.running;
    }

    public static boolean ready(Listener l) {
        return l.ready;
    }

    public static void handle(Listener l, Message m) {
        // Goes through the overridable onMessage, so a subclass's handling replaces the default
        // bookkeeping.
        l.onMessage(m);
    }

    protected void onMessage(Message m) {
        // By default only the newest message is kept, and count counts every call.
        last = m;
        count++;
    }
}

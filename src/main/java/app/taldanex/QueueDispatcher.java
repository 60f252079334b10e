/*
 * Queues messages for a Listener and hands them over on a polling thread. run loops while
 * Listener.running is true; when Listener.ready is true it handles queued messages from the head,
 * then sleeps 10 ms. The head index lives in the static indices array, which class initialisation
 * fills and clears sets to null.
 */
package app.taldanex;

import app.Static;

public final class QueueDispatcher implements Runnable {

    private Listener listener;
    private ItemList items;

    static {
        Static.regClass(122);
    }

    static {
        // Running at class load gives indices a value before any run can read it.
        cinitclone();
    }

    public QueueDispatcher(Listener listener) {
        this.listener = listener;
        items = new ItemList();
    }

    public final void deliver(Message message) {
        items.addElement(message);
    }

    public static void cinitclone() {
        indices = new int[1];
        // always evaluates to 0: the index of the queue head
        indices[0] = 0x1b & (0x1b ^ -1);
    }

    public final void clearItems() {
        items.removeAllElements();
    }

    public final void run() {
        try {
		while (Listener.running(listener)) {
                if (Listener.ready(listener)) {
                    // drain the queue in arrival order
                    while (items.size() > 0) {
                        Message message = (Message)items.elementAt(indices[0]);
                        // Removal shifts the next message to the head, so the loop ends once every
                        // message is handled.
                        items.removeElementAt(indices[0]);
                        Listener.handle(listener, message);
                    }
                }
                Thread.sleep(10L);
            }
        } catch (InterruptedException e) {
            // An interrupt, including one during the sleep, ends the thread and leaves unhandled
            // messages in items.
            return;
        }
    }

    public static void clears() {
        indices = null;
    }

    private static int[] indices;
}

/*
 * Drains pending front to back, passing each queued choice to Service.choose.
 */
package app.taldanex;

import java.util.Vector;

import d.Static;

/** Sends the actions ActionManager queued, in order. */
public final class ActionSender {
    public static Vector pending;

    static {
        Static.regClass(909);
        cinitclone();
    }

    public static void cinitclone() {
        pending = new Vector();
    }

    public static void clears() {
        pending = null;
    }

    public static void send() {
        while (pending.size() > 0) {
            Service.getInstance().choose(((Integer) pending.elementAt(0)).intValue());
            // Removed only after choose returns, so if choose throws, that choice stays at the
            // front for the next send.
            pending.removeElementAt(0);
        }
    }
}

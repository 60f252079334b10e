/*
 * Queues the current GameHelper.choice, boxed, on ActionSender.pending; nothing goes out until
 * ActionSender.send runs, so several actions queue in order.
 */
package app.taldanex;

import d.Static;

/** Turns the current choice into an action that ActionSender sends. */
public final class ActionManager {
    private static ActionManager instance;

    static {
        Static.regClass(908);
        cinitclone();
    }

    public static void cinitclone() {
        instance = new ActionManager();
    }

    public static void clears() {
        instance = null;
    }

    public static ActionManager getInstance() {
        return instance;
    }

    public final void doAction() {
        ActionSender.pending.addElement(new Integer(GameHelper.choice));
    }
}

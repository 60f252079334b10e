/*
 * One shared flag, autoMove, false when the class loads and set back to false by clears; other
 * code turns it on by assigning it.
 */
package e.task;

import e.Static;

/** Options of the tasks: autoMove lets a task at its default target run the controller's command. */
public final class TaskOptions {
    public static boolean autoMove;

    static {
        Static.regClass(1107);
        cinitclone();
    }

    public static void cinitclone() {
        autoMove = false;
    }

    public static void clears() {
        autoMove = false;
    }
}

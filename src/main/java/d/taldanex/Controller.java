/*
 * Keeps one shared Controller made at class load after registering id 948. resume clears
 * AutoTask's static pause deadline, so AutoTask.isPaused then returns false.
 */
package d.taldanex;

import d.Static;
import d.auto.AutoTask;

/** Controls the d auto tasks. */
public final class Controller {
    private static Controller instance;

    static {
        Static.regClass(948);
        cinitclone();
    }

    public static void cinitclone() {
        instance = new Controller();
    }

    public static void clears() {
        instance = null;
    }

    public static Controller getInstance() {
        return instance;
    }

    /** Ends a pause of the running task. */
    public final void resume() {
        AutoTask.setPaused(false);
    }
}

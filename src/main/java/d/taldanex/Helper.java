package d.taldanex;

import d.Static;

/** Ends the current step task with an outcome: the store was found or is missing. */
public final class Helper {
    public static Helper foundHandler;
    public static Helper missingHandler;
    public static Helper outcome;

    static {
        Static.regClass(950);
        cinitclone();
    }

    public static void cinitclone() {
        foundHandler = new Helper();
        missingHandler = new Helper();
    }

    public static void clears() {
        foundHandler = missingHandler = outcome = null;
    }

    public static void start() {
        outcome = null;
    }

    public final void finish() {
        outcome = this;
        Base.current = null;
    }
}

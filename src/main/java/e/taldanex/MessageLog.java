/*
 * One static MessageLog collects report lines in a Vector, in the order add is called. getInstance
 * returns null after clears until cinitclone runs again.
 */
package e.taldanex;

import e.Static;

import java.util.Vector;

/** The info lines the auto tasks report. */
public final class MessageLog {
    public Vector lines = new Vector();
    private static MessageLog instance;

    static {
        Static.regClass(1104);
        cinitclone();
    }

    public static void cinitclone() {
        instance = new MessageLog();
    }

    public static void clears() {
        instance = null;
    }

    public static MessageLog getInstance() {
        return instance;
    }

    public final void add(String line) {
        lines.addElement(line);
    }
}

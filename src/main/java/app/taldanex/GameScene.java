/*
 * Static lists of the current map, rebuilt empty by cinitclone and set to null by clears(). The
 * hunt task scans mobs and partyMembers on each tick.
 */
package app.taldanex;

import d.Static;

/** What the current map holds: its mobs, the party, and the key of each skill id. */
public final class GameScene {
    public static MyVector mobs;
    public static MyVector partyMembers;
    public static int[] skillKeys;

    static {
        Static.regClass(902);
        cinitclone();
    }

    public static void cinitclone() {
        mobs = new MyVector();
        partyMembers = new MyVector();
        // Indexed by skill template id, so only ids 0 to 127 fit.
        skillKeys = new int[128];
    }

    public static void clears() {
        mobs = null;
        partyMembers = null;
        skillKeys = null;
    }
}

/*
 * Two static Vectors registered under 905. They are created by cinitclone and set to null by
 * clears().
 */
package app.taldanex;

import java.util.Vector;

import d.Static;

/** The info lines shown to the player, and the group list. */
public final class GameInfo {
    public static Vector infos;
    public static Vector members;

    static {
        Static.regClass(905);
        cinitclone();
    }

    public static void cinitclone() {
        infos = new Vector();
        members = new Vector();
    }

    public static void clears() {
        infos = null;
        members = null;
    }

    /**
     * This needs cinitclone to have run since the last clears(), because infos is null in between.
     */
    public static void addInfo(String text) {
        infos.addElement(text);
    }
}

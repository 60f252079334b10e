/*
 * Holds one static choice value that both reset paths set to 0. showInfo hands its text straight
 * to GameInfo.
 */
package app.taldanex;

import d.Static;

/** The choice the next action sends, and info messages. */
public final class GameHelper {
    public static int choice;

    static {
        Static.regClass(907);
        cinitclone();
    }

    public static void cinitclone() {
        choice = 0;
    }

    public static void clears() {
        choice = 0;
    }

    public static void showInfo(String text) {
        GameInfo.addInfo(text);
    }
}

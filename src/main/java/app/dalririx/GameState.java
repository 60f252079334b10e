/*
 * Holds the game screen's picked choice, which GameActions sends, and the busy flag; SceneLoader
 * resets both after each scene load.
 */
package app.dalririx;

import e.Static;
import e.taldanex.MessageLog;

/** The state of the game screen: the picked choice, and busy while a scene loads. */
public final class GameState {
    public static int selectedIndex;
    public static boolean busy;

    static {
        Static.regClass(1109);
        cinitclone();
    }

    public static void cinitclone() {
        selectedIndex = 0;
        busy = false;
    }

    /**
     * Back to the setup values: choice 0, not busy.
     */
    public static void clears() {
        cinitclone();
    }

    /** Reports an info line. */
    public static void dispatch(String text) {
        MessageLog.getInstance().add(text);
    }

    /** A new scene starts with the first choice. */
    public static void reset() {
        selectedIndex = 0;
    }
}

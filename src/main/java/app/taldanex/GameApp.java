/*
 * Holds one static Canvas reference, registered under 321. Both setup and clears() set it to null,
 * so it stays null until something assigns it.
 */
package app.taldanex;

import app.Static;

import javax.microedition.lcdui.Canvas;

/** The game canvas that copy A shows. */
public final class GameApp {
    public static Canvas view;

    static {
        Static.regClass(321);
        cinitclone();
    }

    public static void cinitclone() {
        view = null;
    }

    public static void clears() {
        view = null;
    }
}

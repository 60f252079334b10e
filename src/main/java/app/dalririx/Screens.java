/*
 * Both menu getters return the game canvas instance, so forms returning through either land on the
 * same screen.
 */
package app.dalririx;

import e.taldanex.GameCanvas;

import javax.microedition.lcdui.Displayable;

/** The main screen that the forms return to: the game canvas that the start puts on the display. */
public final class Screens {
    public static Displayable getMenu() {
        return GameCanvas.getInstance();
    }

    public static Displayable mainMenu() {
        return GameCanvas.getInstance();
    }
}

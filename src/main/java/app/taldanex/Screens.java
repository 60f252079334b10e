package app.taldanex;

import e.taldanex.GameCanvas;

import javax.microedition.lcdui.Displayable;

/** The main screen that the forms return to: the game canvas that the start puts on the display. */
public final class Screens {
    /**
     * Both getters return GameCanvas.getInstance(), so they always agree with each other.
     */
    public static Displayable getMain() {
        return GameCanvas.getInstance();
    }

    public static Displayable getScreen() {
        return GameCanvas.getInstance();
    }
}

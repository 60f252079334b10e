package app.taldanex;

import e.taldanex.GameCanvas;

import javax.microedition.lcdui.Displayable;

/** The main screen that the forms return to: the game canvas that the start puts on the display. */
public final class MainMenu {
    /**
     * Each call fetches GameCanvas.getInstance() afresh rather than caching a screen.
     */
    public static Displayable getScreen() {
        return GameCanvas.getInstance();
    }
}

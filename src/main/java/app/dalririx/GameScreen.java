/*
 * Keeps one instance, made at class setup and dropped by clears, whose refresh only asks the game
 * canvas to repaint; getInstance returns null after clears.
 */
package app.dalririx;

import e.Static;
import e.taldanex.GameCanvas;

/** Redraws the game screen on the game canvas. */
public final class GameScreen {
    private static GameScreen instance;

    static {
        Static.regClass(1110);
        cinitclone();
    }

    public static void cinitclone() {
        instance = new GameScreen();
    }

    public static void clears() {
        instance = null;
    }

    public static GameScreen getInstance() {
        return instance;
    }

    public final void refresh() {
        GameCanvas.getInstance().repaint();
    }
}

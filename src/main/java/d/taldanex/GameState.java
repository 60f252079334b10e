package d.taldanex;

import javax.microedition.lcdui.Canvas;

import d.Static;

/** Set while a background task works on the game; refresh redraws the game canvas. */
public final class GameState {
    public static boolean busy;

    static {
        Static.regClass(946);
        cinitclone();
    }

    public static void cinitclone() {
        busy = false;
    }

    public static void clears() {
        busy = false;
    }

    public static void refresh() {
        Canvas view = app.taldanex.GameApp.view;
        if (view != null) {
            view.repaint();
        }
    }
}

package d.taldanex;

import d.Static;
import app.dalririx.GameMidlet;
import app.taldanex.GameApp;

import javax.microedition.lcdui.Display;

/** The copy-A game canvas, with its game screen. */
public final class Screens {
    public static GameCanvas canvas;

    static {
        Static.regClass(314);
        cinitclone();
    }

    public static void cinitclone() {
        canvas = null;
    }

    public static void clears() {
        canvas = null;
    }

    /** Puts the canvas with a new game screen and console on the display and starts its loop once. */
    public static void show() {
        canvas = GameCanvas.getInstance();
        canvas.game = new Owner();
        GameApp.view = canvas;
        app.taldanex.Display.gameScreen = canvas;
        app.taldanex.Screen.width = canvas.getViewWidth();
        app.taldanex.Screen.height = canvas.getViewHeight();
        app.taldanex.Screen.touchEnabled = canvas.hasPointerEvents();
        // the console's panel and chain
        app.taldanex.Panel.shown = new app.taldanex.Panel(0, canvas.getViewWidth());
        app.taldanex.Panel.shown.chain = new app.taldanex.Chain(Labels.chat, 0);
        app.taldanex.Console.view().refresh();
        Display.getDisplay(GameMidlet.instance).setCurrent(canvas);
        if (!GameCanvas.running) {
            new Thread(canvas).start();
        }
    }
}

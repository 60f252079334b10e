/*
 * A single shared full-screen canvas that passes paint, key and pointer events to the Owner held
 * in game, and runs a loop that calls game.update at a fixed frame interval. Pointer coordinates
 * are divided by scale before they are forwarded. The static config array sets scale and the
 * full-screen flag, and clears() resets the shared state.
 */
package d.taldanex;

import d.Static;
import d.Timing;

import javax.microedition.lcdui.Graphics;

import javax.microedition.lcdui.Canvas;

// Main Canvas

public final class GameCanvas extends Canvas implements Runnable {

    /* canvas management */
    static {
        Static.regClass(73);
        // config must be filled here, before any instance exists, because the scale field
        // initializer and the constructor both read config[0].
        cinitclone();
    }

    private static int config[];

    public static void cinitclone() {
        config = new int[2];
        config[0] = 1;
        // 6 & ~6 is zero, so config[1] holds 0.
        config[1] = 6 & ~6;
    }
    private int scale = config[0];

    public GameCanvas() {
        // Full-screen mode is on whenever config[0] is nonzero, and that same value becomes both
        // this canvas's scale and Screen.screenScale.
        setFullScreenMode(config[0] != 0);
        Screen.screenScale = scale = config[0];
    }

    public final int getViewWidth() {
        // While scale equals config[0], the real canvas width is returned; otherwise config[1] is
        // returned.
        return scale == config[0]
               ? getWidth()
               : config[1];
    }

    public final int getViewHeight() {
        return scale == config[0]
               ? getHeight()
               : config[1];
    }

    protected final void pointerPressed(int x, int y) {
        // This is integer division, so with scale 2 a press at (101, 40) reaches game as (50, 20).
        x /= scale;
        y /= scale;
        game.pressPointer(x, y);
    }

    protected final void pointerDragged(int x, int y) {
        x /= scale;
        y /= scale;
        game.dragPointer(x, y);
    }

    protected final void pointerReleased(int x, int y) {
        x /= scale;
        y /= scale;
        game.releasePointer(x, y);
    }

    /* Thread Controller */
    public static boolean running = false;

    public final void run() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException ie) {
        }

        // running is static, so setting it false anywhere, as clears() does, ends the loop after
        // the current frame.
        for (running = config[0] != 0; running;) {
            try {
                final long t = System.currentTimeMillis();
                game.update();
                final long dt = System.currentTimeMillis() - t;
                /* adjustment */
                try {
                    // Sleeps for the rest of the frame: if frameMillis were 50 and update took 20
                    // ms, it sleeps 30. An overrun still sleeps 1 ms.
                    Thread.sleep(dt < Timing.frameMillis
                                 ? Timing.frameMillis - dt
                                 : 1);
                } catch (InterruptedException ie) {
                }

            } catch (Exception e) {
                // An exception from update is printed after a one-second pause, and the loop keeps
                // going.
                try {
                    Thread.sleep(1000L);
                } catch (InterruptedException ex) {
                    ex.printStackTrace();
                }
                e.printStackTrace();
            }
        }
    }

    /* input */
    protected final void keyPressed(int k) {
        game.pressKey(k);
    }

    protected final void keyReleased(int k) {
        game.releaseKey(k);
    }
    /* Thread Controller */
    /* Canvas Controller */
    private static GameCanvas instance = null;

    public static GameCanvas getInstance() {
        if (instance == null) {
            instance = new GameCanvas();
        }
        return instance;
    }

    protected final void paint(Graphics g) {
        // game must be assigned before the first paint or input event.
        game.render(g);
    }
    /* Canvas Controller */
    /* Games Controller */
    public Owner game;
    /* Games Controller */

    public static void clears() {
        // Once config is null, cinitclone must run again before a new GameCanvas is built, because
        // the constructor reads config[0].
        config = null;
        running = false;
        instance = null;
    }
}

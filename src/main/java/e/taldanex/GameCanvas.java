/*
 * A full-screen MIDP canvas that forwards key, pointer and paint events to a Game and runs its
 * tick loop. Static settings supply the scale and a fallback screen size, and the constructor
 * copies the scale into ScreenInfo.scaleFactor. getInstance lazily creates one shared canvas.
 */
package e.taldanex;

import e.Static;

import javax.microedition.lcdui.Graphics;

import javax.microedition.lcdui.Canvas;

public final class GameCanvas extends Canvas implements Runnable {

	private static int[] settings;

	public static boolean running;

	public static GameCanvas instance;

	public Game game;

	private int scale = settings[0];

	static {
        e.Static.regClass(73);
        cinitclone();
    }

	protected final void pointerReleased(int x, int y) {
        // Dividing by scale maps screen pixels to game pixels, e.g. with scale 2 a release at
        // (100,60) arrives as (50,30).
        this.game.pointerReleased(x / this.scale, y / this.scale);
    }

	public final int getScreenHeight() {
        // While scale still equals settings[0], the real canvas height is used; otherwise
        // settings[1] is returned.
        if (this.scale == settings[0]) {
            return getHeight();
        }
        return settings[1];
    }

	protected final void paint(Graphics g) {
        this.game.paint(g);
    }

	public final int getScreenWidth() {
        if (this.scale == settings[0]) {
            return getWidth();
        }
        return settings[1];
    }

	public static void cinitclone() {
        settings = new int[2];
        settings[0] = 1;
        // x & ~x is always 0, so the fallback size is 0.
        settings[1] = 6 & (6 ^ -1);
    }

	protected final void pointerDragged(int x, int y) {
        this.game.pointerDragged(x / this.scale, y / this.scale);
    }

	
	public GameCanvas() {
        setFullScreenMode(settings[0] != 0);
        this.scale = settings[0];
        ScreenInfo.scaleFactor = this.scale;
    }

	public static GameCanvas getInstance() {
        if (instance == null) {
            instance = new GameCanvas();
        }
        return instance;
    }

	protected final void pointerPressed(int x, int y) {
        this.game.pointerPressed(x / this.scale, y / this.scale);
    }

	protected final void keyPressed(int keyCode) {
        this.game.keyPressed(keyCode);
    }

	public final void run() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
        }
        // This sets running to true; clears sets it false, ending the loop after the current
        // frame.
        running = settings[0] != 0;
        while (running) {
            try {
                long start = System.currentTimeMillis();
                this.game.tick();
                long dt = System.currentTimeMillis() - start;
                try {
                    // Sleeps the rest of the frame budget: with frameTime 40 and a 15 ms tick it
                    // sleeps 25 ms, and an over-budget tick still sleeps 1 ms.
                    Thread.sleep(dt < e.Timing.frameTime ? e.Timing.frameTime - dt : 1);
                } catch (InterruptedException e2) {
                }
            } catch (Exception ex) {
                // A failing tick pauses one second, is logged, and the loop keeps going.
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e3) {
                    e3.printStackTrace();
                }
                ex.printStackTrace();
            }
        }
    }

	protected final void keyReleased(int keyCode) {
        this.game.keyReleased(keyCode);
    }

	public static void clears() {
        settings = null;
        running = false;
        instance = null;
    }
}

package app.dalririx;

import e.Static;
import e.taldanex.GameCanvas;
import e.taldanex.GameScreen;

import javax.microedition.lcdui.Graphics;

/**
 * The game screen that the game canvas drives: each tick counts a frame and asks the canvas to
 * repaint; it keeps the key held and the pointer position that reached it.
 */
public final class Manager extends GameScreen {

    public static Config config;

    private static Manager instance;

    public int frames;

    public int key;

    public int pointerX;

    public int pointerY;

    public boolean pointerDown;

    static {
        Static.regClass(317);
        cinitclone();
    }

    public static void cinitclone() {
        config = null;
        instance = null;
    }

    public static Manager getInstance() {
        if (instance == null) {
            instance = new Manager();
            // the auto-play runner starts with the game screen
            e.core.Scheduler.start();
        }
        return instance;
    }

    public void tick() {
        super.tick();
        frames++;
        GameCanvas.getInstance().repaint();
    }

    public void paint(Graphics g) {
        GameCanvas canvas = GameCanvas.getInstance();
        g.setColor(0);
        g.fillRect(0, 0, canvas.getScreenWidth(), canvas.getScreenHeight());
        g.setColor(0xFFFFFF);
        g.drawString(GameMidlet.title, 0, 0, Graphics.TOP | Graphics.LEFT);
        super.paint(g);
    }

    public void keyPressed(int keyCode) {
        super.keyPressed(keyCode);
        key = keyCode;
    }

    public void keyReleased(int keyCode) {
        if (key == keyCode) {
            key = 0;
        }
    }

    public void pointerPressed(int x, int y) {
        super.pointerPressed(x, y);
        pointerX = x;
        pointerY = y;
        pointerDown = true;
    }

    public void pointerDragged(int x, int y) {
        pointerX = x;
        pointerY = y;
    }

    public void pointerReleased(int x, int y) {
        pointerX = x;
        pointerY = y;
        pointerDown = false;
    }

    public static void clears() {
        config = null;
        instance = null;
    }
}

/*
 * Makes one game screen on first use and queues a Stepper with the scheduler at that moment, so
 * auto-play starts with it. Each tick runs the parent's tick and then repaints; paint clears to
 * black, writes the title, then lets the parent draw over it.
 */
package app.dalririx;

import e.Static;
import e.taldanex.GameCanvas;
import e.taldanex.GameScreen;

import javax.microedition.lcdui.Graphics;

/**
 * The game screen that the game canvas drives: each tick asks the canvas to repaint; keys and
 * pointer presses reach the soft-key bar of GameScreen.
 */
public final class Manager extends GameScreen {

    public static Config config;

    private static Manager instance;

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
            // the auto-play runner starts with the game screen, the stepper queued first
            e.core.Scheduler.add(new e.taldanex.Stepper());
        }
        return instance;
    }

    public void tick() {
        super.tick();
        GameCanvas.getInstance().repaint();
    }

    public void paint(Graphics g) {
        GameCanvas canvas = GameCanvas.getInstance();
        // Black over the canvas's whole screen, so the parent draws on a blank background each
        // frame.
        g.setColor(0);
        g.fillRect(0, 0, canvas.getScreenWidth(), canvas.getScreenHeight());
        g.setColor(0xFFFFFF);
        g.drawString(GameMidlet.title, 0, 0, Graphics.TOP | Graphics.LEFT);
        super.paint(g);
    }

    public void keyReleased(int keyCode) {
    }

    public void pointerDragged(int x, int y) {
    }

    public void pointerReleased(int x, int y) {
    }

    /**
     * With instance dropped, the next getInstance makes a new screen and queues another Stepper.
     */
    public static void clears() {
        config = null;
        instance = null;
    }
}

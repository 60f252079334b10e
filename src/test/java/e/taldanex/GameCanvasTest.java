package e.taldanex;

import static org.junit.Assert.*;

import java.util.concurrent.Callable;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.Test;

import support.Emulator;

public class GameCanvasTest {

    /** Runs the canvas loop on its own thread until done holds (5 s at most), then stops it. */
    private static void runUntil(GameCanvas canvas, Callable<Boolean> done) throws Exception {
        Thread loop = new Thread(canvas);
        loop.start();
        long end = System.currentTimeMillis() + 5000;
        while (!done.call() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        GameCanvas.running = false;
        loop.join(3000);
        assertFalse(loop.isAlive());
    }

    @Test
    public void loopTicksManagerWhichPaintsAndTakesKeysAndPointer() throws Exception {
        // Behind the constructor's NumberFormatException: the manager and canvas as it builds them.
        Emulator.game();
        GameCanvas canvas = GameCanvas.getInstance();
        // a key and a pointer press through the canvas reach the game screen's soft-key bar,
        // and the loop's next tick takes them
        Screen.width = 0;
        canvas.keyPressed(-5);
        canvas.pointerPressed(12, 34);
        assertTrue(Screen.keyHeld[5] && Pointer.down);
        assertEquals(12, Pointer.x);
        assertEquals(34, Pointer.y);
        runUntil(canvas, () -> !Screen.keyHeld[5] && !Pointer.down);
        assertFalse(Screen.keyHeld[5] || Pointer.down);
        assertEquals(canvas.getScreenWidth(), Screen.width);
        Screen.keyPressed[5] = false;

        Image image = Image.createImage(8, 8);
        Graphics g = image.getGraphics();
        g.setColor(0xFF0000);
        g.fillRect(0, 0, 8, 8);
        canvas.paint(g);
        int[] rgb = new int[1];
        image.getRGB(rgb, 0, 1, 7, 7, 1, 1);
        assertEquals(0, rgb[0] & 0xFFFFFF);
    }

    @Test
    public void failingTickDoesNotEndLoop() throws Exception {
        final int[] ticks = new int[1];
        GameCanvas canvas = new GameCanvas();
        canvas.game = new Game() {
            public void tick() {
                if (++ticks[0] == 1) {
                    throw new IllegalStateException("first tick fails");
                }
            }
            public void paint(Graphics g) {}
            public void keyPressed(int k) {}
            public void keyReleased(int k) {}
            public void pointerPressed(int x, int y) {}
            public void pointerDragged(int x, int y) {}
            public void pointerReleased(int x, int y) {}
        };
        Emulator.start();
        runUntil(canvas, () -> ticks[0] >= 3);
        assertTrue(ticks[0] >= 3);
    }
}

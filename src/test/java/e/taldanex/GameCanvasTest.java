/*
 * Checks that GameCanvas keeps looping after a Game.tick throws. A private helper runs the canvas
 * on its own thread, polls a condition, and then stops the loop by clearing the static running
 * flag. The test fails if the thread is still alive after the join.
 */
package e.taldanex;

import static org.junit.Assert.*;

import java.util.concurrent.Callable;

import javax.microedition.lcdui.Graphics;

import org.junit.Test;

import support.Emulator;

public class GameCanvasTest {

    /** Runs the canvas loop on its own thread until done holds (5 s at most), then stops it. */
    private static void runUntil(GameCanvas canvas, Callable<Boolean> done) throws Exception {
        // The GameCanvas itself is the Runnable, so the loop runs on this extra thread while the
        // test thread only polls.
        Thread loop = new Thread(canvas);
        loop.start();
        long end = System.currentTimeMillis() + 5000;
        while (!done.call() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        // Clearing the static running flag is the only stop signal; the join waits 3 s, and the
        // assertion after it fails if the loop ignores the flag.
        GameCanvas.running = false;
        loop.join(3000);
        assertFalse(loop.isAlive());
    }

    @Test
    public void failingTickDoesNotEndLoop() throws Exception {
        // A one-element array lets the anonymous Game count ticks from inside its method.
        final int[] ticks = new int[1];
        GameCanvas canvas = new GameCanvas();
        canvas.game = new Game() {
            public void tick() {
                // Only the first tick throws; reaching a count of 3 proves that the loop went on
                // calling tick after the exception.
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

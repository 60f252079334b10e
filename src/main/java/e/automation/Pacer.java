/*
 * Runs a paced loop of game actions, driven by repeated calls to run() and gated by a timestamp
 * wait. A call does work only while running is set and no wait is pending; it then picks an index
 * for each repetition, refreshes the screen, performs the action and sleeps between actions. After
 * the loop it clears running, sets paused and dispatches a decoded value, ending the cycle. All
 * state is static and shared, set up by cinitclone and wiped by clears.
 */
package e.automation;

import e.Static;
import app.dalririx.GameScreen;

import java.util.Random;

public final class Pacer {

    static {
        Static.regClass(11);
        cinitclone();
    }

    /**
     * Since settings[0] is 1, paused starts true, so the first active run() calls
     * AutoConfig.setup.
     */
    public static void cinitclone() {
        settings = new int[6];
        settings[0] = 1;
        settings[1] = 0;
        settings[2] = 30;
        settings[3] = 2000;
        settings[4] = 9;
        settings[5] = 100;
        paused = settings[0] != 0;
        random = new Random();
    }

    public static void run() {
        try {
            if (!running) {
                return;
            } else {
                // leave the waiting state once the wait has run out
                if (waiting && System.currentTimeMillis() - startTime >= waitMs) {
                    waiting = false;
                }
                if (waiting) {
                    return;
                }
                
                // Setup runs once per cycle, because paused is only set true again at the cycle's
                // end.
                if (paused) {
                    paused = false;
                    AutoConfig.setup(30, 0);
                }
                // This wait does not delay the loop below; it only gates later calls.
                startWait(settings[3]);
                for (int i = 0; !paused && i < AutoConfig.repeatCount; i++) {
                    if (AutoConfig.pickMode == 0) {
                        // With settings[4] at 9, nextInt gives 0 to 8.
                        app.dalririx.GameState.selectedIndex = random.nextInt(settings[4]);
                    } else {
                        app.dalririx.GameState.selectedIndex = AutoConfig.fixedPick;
                    }
                    GameScreen.getInstance()
                            .refresh();
                    app.dalririx.GameActions.perform();
                    // An InterruptedException here is swallowed by the catch, ending this call.
                    Thread.sleep(100L);
                }
                startWait(settings[5]);
                // Later calls then return at once until running is set again from outside.
                running = false;
                paused = true;
                app.dalririx.GameState.dispatch(app.dalririx.Decoder.decode("301A0000"));
            }
        } catch (Exception ex) {}
    }
    
    // starts a wait of the given number of milliseconds
    private static void startWait(int waitMs) {
        waiting = true;
        startTime = System.currentTimeMillis();
        // The parameter shadows the field, so the class name is needed.
        Pacer.waitMs = waitMs;
    }
    
    /**
     * After this, cinitclone must run again before run() is used.
     */
    public static void clears() {
        settings = null;
        running = false;
        waitMs = 0;
        waiting = false;
        paused = false;
        random = null;
        startTime = 0L;
    }
    
    private static boolean waiting;
    private static int[] settings;
    private static boolean paused;
    public static boolean running;
    private static int waitMs;
    private static long startTime;
    private static Random random;
}

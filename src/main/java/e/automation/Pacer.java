package e.automation;

import e.Static;
import app.dalririx.GameScreen;

import java.util.Random;

public final class Pacer {

    static {
        Static.regClass(11);
        cinitclone();
    }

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
                if (started && System.currentTimeMillis() - startTime >= (long) step) {
                    started = false;
                }
                if (started) {
                    return;
                }
                
                // paused starts true because settings[0] is 1, so the first pass calls
                // AutoConfig.setup; the end of each pass sets it again.
                if (paused) {
                    paused = false;
                    AutoConfig.setup(30, 0);
                }
                begin(settings[3]);
                for (int i = 0; !paused && i < AutoConfig.repeatCount; i++) {
                    if (AutoConfig.pickMode == 0) {
                        // The random pick falls in 0..8 because settings[4] is 9.
                        app.dalririx.GameState.selectedIndex = random.nextInt(settings[4]);
                    } else {
                        app.dalririx.GameState.selectedIndex = AutoConfig.fixedPick;
                    }
                    GameScreen.getInstance()
                            .refresh();
                    app.dalririx.GameActions.perform();
                    Thread.sleep(100L);
                }
                begin(settings[5]);
                // Once cleared, later calls return at once until running is set again.
                running = false;
                paused = true;
                app.dalririx.GameState.dispatch(app.dalririx.Decoder.decode("301A0000"));
            }
        } catch (Exception ex) {}
    }
    
    // starts a wait of the given number of milliseconds
    private static void begin(int step) {
        started = true;
        startTime = System.currentTimeMillis();
        Pacer.step = step;
    }
    
    /**
     * After this, run() fails silently on the null settings until cinitclone() runs again.
     */
    public static void clears() {
        settings = null;
        running = false;
        step = 0;
        started = false;
        paused = false;
        random = null;
        startTime = 0L;
    }
    
    private static boolean started;
    private static int[] settings;
    private static boolean paused;
    public static boolean running;
    private static int step;
    private static long startTime;
    private static Random random;
}

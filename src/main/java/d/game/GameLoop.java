/*
 * Renders an engine's frame through the current session in a loop, reading the start index and
 * allowed mode from a static array that the static initializer fills; that array must be set
 * before run.
 */
package d.game;

import d.Static;
import app.taldanex.Options;
import app.taldanex.Session;

public final class GameLoop implements Runnable {
    private app.taldanex.Engine engine;
    private static int[] values;

    static {
        Static.regClass(0);
        cinitclone();
    }

    // Renders the engine's frame every 20 ms, up to its count, while the current mode allows it.
    @Override
    public final void run() {
        // An interrupt during the sleep ends the loop silently.
        try {
            // Starts at values[0], which is 0, and continues in mode 0, or in mode values[1] (1)
            // only while Options.getSize() is positive; the check repeats every pass.
            for (int i = values[0]; i < this.engine.count && (GameState.mode == 0 || GameState.mode == values[1] && Options.getSize() > 0); i++) {
                if (!(app.taldanex.Screen.current instanceof app.taldanex.Stage))
                    return;

                Session.current().render(this.engine.frame);
                Thread.sleep(20L);
            }
        } catch (InterruptedException ignored) {
        }
    }


    public GameLoop(app.taldanex.Engine engine) {
        this.engine = engine;
    }

    public static void cinitclone() {
        (values = new int[2])[0] = 0;
        values[1] = 1;
    }

    public static void clears() {
        values = null;
    }
}

/*
 * Drives the emulated MIDlet as a user would: pick presses the right soft key through the host's
 * DisplayAccess and fires the chosen list entry, while the e.taldanex canvas loop runs on its own
 * thread. Each step checks which screen becomes current, what the scheduler holds, or the first
 * frame the test server gets after a clear. The finally block stops both loops and empties the
 * task lists, so later tests start without a running game.
 */
package app.dalririx;

import static d.taldanex.CanvasTest.await;
import static org.junit.Assert.*;

import java.util.Arrays;

import javax.microedition.lcdui.*;

import org.junit.Test;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;

import app.task.AutoState;
import e.core.Scheduler;
import e.taldanex.GameCanvas;
import server.GameServer;
import support.Emulator;
import support.ServerSupport;

/** The right soft key's menu on both game screens, as a user works it through the host. */
public class GameMenuTest {
    DisplayAccess host;

    /** Presses the right soft key of the screen shown and picks the entry of the menu. */
    void pick(int entry) throws InterruptedException {
        host.keyPressed(-7);
        List menu = (List) await(List.class);
        menu.setSelectedIndex(entry, true);
        // setSelectedIndex alone does not fire the list's command, so SELECT_COMMAND is sent by
        // hand to run the chosen entry.
        host.commandAction(List.SELECT_COMMAND, menu);
    }

    /** The first frame since the last clear, as "type[ints]". */
    static String frame() {
        // Waits for at least one frame and formats the first, e.g. type 20 with ints 38, 21, -1,
        // -1 gives 20[38, 21, -1, -1].
        GameServer.Frame f = ServerSupport.await(1).get(0);
        return f.type + Arrays.toString(f.ints());
    }

    @Test
    public void menuOpensFormsAndStartsTasksOfBothCopies() throws Exception {
        ServerSupport.start();
        Emulator.game();
        host = MIDletBridge.getMIDletAccess(GameMidlet.instance).getDisplayAccess();
        Thread loop = new Thread(GameCanvas.getInstance());
        loop.start();
        try {
            // copy B: a form entry puts its form on the display
            pick(11);
            await(Form.class);
            // The canvas goes back on the display so the next soft-key press opens its menu again.
            Display.getDisplay(GameMidlet.instance).setCurrent(GameCanvas.getInstance());
            // input that is no number (a lone minus) starts nothing and returns to the game
            pick(28);
            TextBox box = (TextBox) await(TextBox.class);
            box.setString("-");
            host.commandAction(new Command("OK", Command.OK, 1), box);
            assertSame(GameCanvas.getInstance(), await(GameCanvas.class));
            assertTrue(Scheduler.tasks.isEmpty());
            // the typed return map starts a worker on copy B's runner: it travels to its start map
            e.core.Hero.getMe().hp = 1;
            // The clear drops frames sent before this point, so frame() sees the worker's first
            // one.
            ServerSupport.clear();
            pick(28);
            box = (TextBox) await(TextBox.class);
            box.setString("22");
            host.commandAction(new Command("OK", Command.OK, 1), box);
            assertEquals("20[38, 21, -1, -1]", frame());
            // Dropping the worker stops it from adding frames during copy A's steps.
            Scheduler.tasks.removeAllElements();
            // copy A: a task entry shows copy A's game screen, whose loop runs the hunt
            app.taldanex.TileMap.mapId = 1;
            app.taldanex.GameChar.myChar().hp = 10;
            Thread.sleep(600);
            ServerSupport.clear();
            pick(15);
            d.taldanex.GameCanvas a = (d.taldanex.GameCanvas) await(d.taldanex.GameCanvas.class);
            assertEquals("12[157, -2, 0, 0]", frame());
            // Clearing the current auto state ends the hunt before the next menu steps.
            AutoState.current = null;
            // copy A's right soft key: a form entry, and Back to copy A's screen
            pick(1);
            await(Form.class);
            Display.getDisplay(GameMidlet.instance).setCurrent(a);
            host.keyPressed(-7);
            host.commandAction(new Command("Back", Command.BACK, 1), await(List.class));
            assertSame(a, await(d.taldanex.GameCanvas.class));
        } finally {
            GameCanvas.running = false;
            d.taldanex.GameCanvas.running = false;
            AutoState.current = null;
            Scheduler.tasks.removeAllElements();
            // Waits at most three seconds for the loop to notice running is false and end.
            loop.join(3000);
        }
    }
}

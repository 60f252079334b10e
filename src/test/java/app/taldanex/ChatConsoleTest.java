/*
 * Unit checks on chat input, the console chain, a guarded screen and the game loop. Each runs on
 * the emulated MIDlet after view makes the game canvas GameApp's view.
 */
package app.taldanex;

import static org.junit.Assert.*;

import d.game.GameLoop;
import d.game.GameState;
import d.taldanex.GameCanvas;
import org.junit.Test;
import support.Emulator;

public class ChatConsoleTest {

    static String got = "";

    static void view() {
        Emulator.midlet();
        GameApp.view = GameCanvas.getInstance();
    }

    /** A second submit within one second is ignored; deleting the last character disarms and cancels. */
    @Test
    public void chatSubmitOncePerSecondAndLastDeleteCancels() {
        view();
        InputListener l = new InputListener() {
            public void onInput(String text, String name) {
                got += name + ":" + text + ";";
            }

            public void onCancel() {
                got += "cancel;";
            }
        };
        Player p = Player.getInstance();
        p.handler.setText("hi");
        p.handle(0, l, "me");
        assertTrue(p.ready);
        p.buffer.press();
        assertEquals("", p.handler.getText());
        p.handler.setText("again");
        p.buffer.press();
        // A single onInput call, carrying the name given to handle, shows the second press was
        // dropped.
        assertEquals("me:hi;", got);
        p.handler.setText("ab");
        // With "ab", the first delete leaves one character and ready stays true; the second
        // empties the text and calls onCancel.
        p.statusBuffer.press();
        assertTrue(p.ready);
        p.statusBuffer.press();
        assertFalse(p.ready);
        assertEquals("me:hi;cancel;", got);
    }

    /** The chain keeps 50 entries and entry 0; the view refreshes only while it follows the last line. */
    @Test
    public void chainCapsAtFiftyAndRefreshesOnlyWhenFollowing() {
        view();
        Chain c = new Chain("c", 0);
        Panel p = new Panel(0, 10);
        p.chain = c;
        Panel.shown = p;
        Console.following = true;
        Console.line = -1;
        // 60 pushes pass the cap of 50: e0 stays and the oldest after it go, so e1 to e10 are
        // dropped and e11 follows e0.
        for (int i = 0; i < 60; i++) {
            c.push("e" + i);
        }
        assertEquals(50, c.entries.size());
        assertEquals("e0", c.entries.elementAt(0));
        assertEquals("e11", c.entries.elementAt(1));
        assertEquals(49, Console.line);
        Console.line = 10;
        c.push("x");
        // Moved off the end to 10, the line is left alone by the next push.
        assertEquals(10, Console.line);
        Console.line = 49;
        Panel.shown = new Panel(1, 10);
        c.push("y");
        assertEquals(49, Console.line);
    }

    /** Command 3 shows the wait message once, then dispatches; only codes of 17 and up are enabled. */
    @Test
    public void guardedScreenWaitsOnceThenDispatches() {
        view();
        TaldaNexScreen s = new TaldaNexScreen("title");
        Command c = new Command(3);
        Thread.currentThread().interrupt();
        s.dispatch(c, (byte) 1, (byte) 2);
        assertEquals("title", Display.getInstance().waitLines[0]);
        // The first dispatch only shows the wait message, with the screen's title as its first
        // line, and records no command.
        assertNull(s.command);
        s.dispatch(c, (byte) 1, (byte) 2);
        assertSame(c, s.command);
        assertTrue(s.isEnabled(new Command(17)));
        assertFalse(s.isEnabled(new Command(16)));
    }

    /** The loop renders the engine's frame while the stage is current and the mode allows. */
    @Test
    public void gameLoopRendersOnlyOnStageInAllowedMode() {
        view();
        Engine e = new Engine();
        e.count = 2;
        // Each row is mode, size, and 1 when a render is expected: mode 0 renders at size 0, mode
        // 1 only at size 1, and mode 2 not at size 1.
        int[][] cases = {{0, 0, 1}, {1, 0, 0}, {1, 1, 1}, {2, 1, 0}};
        for (int i = 0; i < cases.length; i++) {
            Screen.current = new Stage();
            GameState.mode = cases[i][0];
            Options.size = cases[i][1];
            e.frame = 10 + i;
            // Zeroing first means a frame found afterwards, 10 + i, can only come from this run.
            Session.current().frame = 0;
            new GameLoop(e).run();
            assertEquals(cases[i][2] == 1 ? 10 + i : 0, Session.current().frame);
        }
        // A plain Screen as current, rather than a Stage, renders nothing even in mode 0.
        Screen.current = new Screen();
        GameState.mode = 0;
        new GameLoop(e).run();
        assertEquals(0, Session.current().frame);
    }
}

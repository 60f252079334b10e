/*
 * These tests drive the game screen's Manager and a TaldaNex instance inside the emulator. The
 * first test follows the text-entry round trip: a key press and a tick bring up a TextBox, the
 * full-screen flag is dropped and restored, and TextBoxListener either copies the text back on OK
 * or discards it on BACK. The second test checks that a guarded target is taken only on the second
 * action call, and checks where the level threshold for matching lies.
 */
package e.taldanex;

import static org.junit.Assert.*;

import app.dalririx.Manager;
import e.base.Character;
import javax.microedition.lcdui.*;
import org.junit.Test;
import support.Emulator;

public class CanvasBTest {

    /** The left soft key of the game screen fires once, by key or by a pointer hit on the bar; OK passes the text. */
    @Test
    public void softKeyOpensTextBoxAndOkSubmitsItsText() throws InterruptedException {
        // Emulator.game() builds the Manager only once per JVM, and it makes the game canvas the
        // current screen again on every call.
        Manager m = Emulator.game();
        // Both presses come before a single tick, and the test then expects exactly one TextBox,
        // so the key must open the box once and not once per press.
        m.keyPressed(-21);
        m.keyPressed(99);
        m.tick();
        // The cast shows that await hands back the TextBox instance itself, so later setString
        // calls change the box that the listener reads.
        TextBox box = (TextBox) d.taldanex.CanvasTest.await(TextBox.class);
        // The test expects the box to have switched full-screen off; setting the flag back on by
        // hand checks that a tick alone does not clear it again.
        assertFalse(m.fullScreen);
        m.fullScreen = true;
        m.tick();
        assertTrue(m.fullScreen);
        Graphics g = Image.createImage(240, 300).getGraphics();
        // The graphics origin is shifted by 4,4 first; after paint it reads 0, so paint must leave
        // the translation reset and not merely add to it.
        g.translate(4, 4);
        m.paint(g);
        assertEquals(0, g.getTranslateX());
        // The pointer lands 2 px in from the left and bottom edges, inside the bar, and after the
        // tick full-screen is off again, so this hit counts the same as the key.
        m.pointerPressed(2, Screen.height - 2);
        m.tick();
        assertFalse(m.fullScreen);
        box.setString("hello");
        // OK copies "hello" into m.text, turns full-screen back on, and leaves the GameCanvas
        // instance as Screens.canvas.
        new TextBoxListener(m, box).commandAction(new Command(Captions.ok, Command.OK, 1), box);
        assertEquals("hello", m.text);
        assertTrue(m.fullScreen);
        assertSame(GameCanvas.getInstance(), Screens.canvas);
        box.setString("dropped");
        // BACK with "dropped" in the box must leave m.text at the value that OK stored.
        new TextBoxListener(m, box).commandAction(new Command(Captions.back, Command.BACK, 1), box);
        assertEquals("hello", m.text);
    }

    /** A level-3 target gets the wait message once, then the sidekick's normal action; levels 17 and up match. */
    @Test
    public void guardedSidekickWaitsOnceThenActs() {
        Emulator.midlet();
        TaldaNex t = new TaldaNex("title");
        Character c = new Character(3);
        // The test thread is kept so that the helper thread can interrupt it after 300 ms; any
        // wait that the first action call enters then ends instead of hanging the test.
        final Thread me = Thread.currentThread();
        new Thread() {
            public void run() {
                try {
                    Thread.sleep(300);
                } catch (InterruptedException e) {
                }
                me.interrupt();
            }
        }.start();
        t.action(c, (byte) 1, (byte) 2);
        // The first call shows the wait message with the title as its first line and leaves target
        // unset.
        assertEquals("title", WaitMessage.getInstance().lines[0]);
        assertNull(t.target);
        t.action(c, (byte) 1, (byte) 2);
        assertSame(c, t.target);
        // Levels 17 and 16 are used because they sit on either side of the threshold that matches
        // accepts.
        assertTrue(t.matches(new Character(17)));
        assertFalse(t.matches(new Character(16)));
    }
}

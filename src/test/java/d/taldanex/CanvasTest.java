/*
 * Drives the game canvas through the emulator's host display and checks the state it leaves
 * behind. The await method polls the current Displayable until it has the wanted type. The first
 * test sends host key, command and pointer events, then checks the game text, the console chain
 * and full-screen mode. The second test builds a BaseHandler with three Nodes to check how key
 * codes map to slots, the firing order, the bar layout and pointer hits. Both tests share static
 * state in MainCanvas and GameCanvas, and the fired string.
 */
package d.taldanex;

import static org.junit.Assert.*;

import app.dalririx.GameMidlet;
import javax.microedition.lcdui.*;
import org.junit.Test;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import support.Emulator;

public class CanvasTest {

    /** The screen shown once it is of the type (2 s at most). */
    public static Displayable await(Class<?> type) throws InterruptedException {
        Display d = Display.getDisplay(GameMidlet.instance);
        // The test runs before each 20 ms sleep, so a screen that already has the type returns at
        // once; after 100 failed tries it stops waiting.
        for (int i = 0; i < 100 && !type.isInstance(d.getCurrent()); i++) {
            Thread.sleep(20);
        }
        // The failure message is the string form of whatever screen is shown instead.
        assertTrue(String.valueOf(d.getCurrent()), type.isInstance(d.getCurrent()));
        return d.getCurrent();
    }

    /** Host keys and pointer presses reach the game screen through the canvas loop; OK passes the text on to the console, Back drops it. */
    @Test
    public void canvasLoopTakesHostKeysAndPointerToItsGameScreen() throws Exception {
        // The MIDlet starts first because await and the host display access below both read
        // GameMidlet.instance.
        Emulator.midlet();
        Screens.show();
        GameCanvas c = Screens.canvas;
        assertSame(c, await(GameCanvas.class));
        DisplayAccess host = MIDletBridge.getMIDletAccess(GameMidlet.instance).getDisplayAccess();
        // The key goes through the host display, not a direct call on the canvas, so it takes the
        // emulator's own dispatch path; it must open a TextBox and turn full-screen mode off.
        host.keyPressed(-6);
        TextBox box = (TextBox) await(TextBox.class);
        assertFalse(c.game.fullScreen);
        box.setString("hi");
        // A newly made Command with the confirm label and OK type is handled like the box's own:
        // the canvas returns and the typed text is kept.
        host.commandAction(new Command(Labels.confirm, Command.OK, 1), box);
        assertSame(c, await(GameCanvas.class));
        assertEquals("hi", c.game.text);
        // the line went through the chat input to the console's chain, on its last line
        app.taldanex.Link chain = app.taldanex.Panel.current().chain().entries;
        // The chain entry keeps the typed text after a fixed prefix, and the console line points
        // at the last entry, index size - 1.
        assertEquals("0B45hi", chain.lastElement());
        assertEquals(chain.size() - 1, app.taldanex.Console.line);
        assertTrue(c.game.fullScreen && host.isFullScreenMode() && GameCanvas.running);
        host.paint(Image.createImage(c.getWidth(), c.getHeight()).getGraphics());
        // A press 3 pixels in from the left and bottom edges opens the text box again and is
        // recorded in MainCanvas.pointerY.
        host.pointerPressed(3, c.getHeight() - 3);
        box = (TextBox) await(TextBox.class);
        assertEquals(c.getHeight() - 3, MainCanvas.pointerY);
        box.setString("dropped");
        // Back discards "dropped": the text stays "hi" and full-screen mode stays on.
        host.commandAction(new Command(Labels.back, Command.BACK, 1), box);
        assertSame(c, await(GameCanvas.class));
        assertEquals("hi", c.game.text);
        assertTrue(c.game.fullScreen);
    }

    /**
     * Collects listener ids in firing order. It is static and never reset between tests, so it is
     * cleared by hand before the counted updates.
     */
    static String fired = "";

    /** Codes map in pairs to slots; each pressed key fires once, second first third; a pointer hit fires too. */
    @Test
    public void softKeysMapCodesFireOnceAndPaintTheBar() {
        Emulator.start();
        Listener l = new Listener() {
            public void onEvent(int id, Object o) {
                fired += id;
            }
        };
        BaseHandler b = new BaseHandler() {
        };
        b.first = new Node("L", 1, l);
        b.second = new Node("M", 2, l);
        b.third = new Node("R", 3, l);
        // Each row is {first code, second code, slot}; for example, both -2 and -39 must set
        // keyDown and keyPressed for slot 8.
        int[][] pairs = {{-2, -39, 8}, {-1, -38, 2}, {-7, -22, 13}, {-6, -21, 12}, {-5, 10, 5}};
        for (int i = 0; i < pairs.length; i++) {
            for (int j = 0; j < 2; j++) {
                // Clearing keyDown before each code shows that this code alone set it.
                MainCanvas.keyDown[pairs[i][2]] = false;
                b.handleKey(pairs[i][j]);
                assertTrue(MainCanvas.keyDown[pairs[i][2]] && MainCanvas.keyPressed[pairs[i][2]]);
            }
        }
        // Code 99 is in no pair; the "213" result below shows that it fires no node.
        b.handleKey(99);
        fired = "";
        // Two updates fire each pressed node once, second then first then third, and clear the
        // pressed flags, as slot 8 shows.
        b.update();
        b.update();
        assertEquals("213", fired);
        assertFalse(MainCanvas.keyPressed[8]);
        // The bar layout follows MainCanvas's screen size: the third node ends exactly at the
        // 300-pixel width.
        MainCanvas.screenWidth = 300;
        MainCanvas.screenHeight = 200;
        Graphics g = Image.createImage(300, 200).getGraphics();
        // After a translate of (7, 9), draw must leave the x translation back at 0.
        g.translate(7, 9);
        b.draw(g);
        assertEquals(0, g.getTranslateX());
        assertEquals(300, b.third.x + b.third.width);
        // A pointer held at (250, 195), near the bottom right, hits the third node and adds a
        // single 3 over two updates.
        MainCanvas.pointerDown = true;
        MainCanvas.pointerX = 250;
        MainCanvas.pointerY = 195;
        b.update();
        b.update();
        assertEquals("2133", fired);
    }
}

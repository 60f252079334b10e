/*
 * Checks the e.taldanex drawing helpers by drawing into a white 60 by 60 Image and reading pixels
 * back. It covers GraphicsWrapper and ScreenGraphics scaling, SpriteSheet and SpriteTile frames,
 * Machine frame stepping, the Throttle countdown box and Gate's camera bounds. Several helpers
 * read static state that the tests set directly: scales, GameState.skipTileDrawing, Camera,
 * Sprites.smallFrames and ImageCache.images. reset restores the scales and the skip flag.
 */
package drawing;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

import app.taldanex.ScreenGraphics;
import e.taldanex.*;

/** Drawing helpers, checked on an Image's Graphics in the emulator. */
public class DrawingTest {
    static final int RED = 0xFF0000, GREEN = 0x00FF00, BLUE = 0x0000FF;

    @BeforeClass public static void emulator() { support.Emulator.start(); }

    @After public void reset() {
        GraphicsWrapper.scale = 1; ScreenGraphics.scale = 1; GameState.skipTileDrawing = false;
    }

    static Image canvas() {
        Image i = Image.createImage(60, 60);
        Graphics g = i.getGraphics(); g.setColor(0xFFFFFF); g.fillRect(0, 0, 60, 60);
        return i;
    }

    /** An image of stacked w x h frames, coloured in turn by colors. */
    static Image frames(int w, int h, int[] colors) {
        Image i = Image.createImage(w, h * colors.length);
        Graphics g = i.getGraphics();
        for (int k = 0; k < colors.length; k++) { g.setColor(colors[k]); g.fillRect(0, k * h, w, h); }
        return i;
    }

    static int at(Image i, int x, int y) {
        // Drops the alpha byte so pixels compare with the RGB constants.
        int[] p = new int[1]; i.getRGB(p, 0, 1, x, y, 1, 1); return p[0] & 0xFFFFFF;
    }

    @Test public void wrappersDrawAtTheScale() {
        Image a = canvas(), b = canvas(), red = frames(2, 2, new int[] {RED});
        GraphicsWrapper.scale = 2; ScreenGraphics.scale = 2;
        GraphicsWrapper w = new GraphicsWrapper(a.getGraphics());
        ScreenGraphics s = new ScreenGraphics(b.getGraphics());
        // At scale 2, the 2 by 2 fill at (1,1) covers (2,2) to (5,5). The image lands at (20,20)
        // but stays 2 by 2, so (21,21) is red and (22,22) is white.
        w.setColor(BLUE); w.fillRect(1, 1, 2, 2); w.drawImage(red, 10, 10, Graphics.TOP | Graphics.LEFT);
        s.setColor(BLUE); s.fillRect(1, 1, 2, 2); s.drawImage(red, 10, 10, Graphics.TOP | Graphics.LEFT);
        // Both wrappers must give the same pixels.
        for (Image i : new Image[] {a, b}) {
            assertEquals(BLUE, at(i, 2, 2)); assertEquals(BLUE, at(i, 5, 5));
            assertEquals(0xFFFFFF, at(i, 6, 6)); assertEquals(0xFFFFFF, at(i, 1, 1));
            assertEquals(RED, at(i, 21, 21)); assertEquals(0xFFFFFF, at(i, 22, 22));
        }
    }

    @Test public void spriteSheetDrawsOnlyFramesInRange() {
        SpriteSheet sheet = new SpriteSheet(frames(4, 4, new int[] {RED, GREEN, BLUE}), 4, 4);
        Image i = canvas();
        GraphicsWrapper g = new GraphicsWrapper(i.getGraphics());
        // Frame 1 is the green band at y 4..7 of the sheet, drawn with its top-left at (10,10).
        sheet.drawFrame(1, 10, 10, 0, Graphics.TOP | Graphics.LEFT, g);
        assertEquals(GREEN, at(i, 11, 11));
        sheet.drawFrame(3, 20, 20, 0, Graphics.TOP | Graphics.LEFT, g);
        // Frame 3 is past the end of a three-frame sheet and -1 is negative, so neither draws.
        sheet.drawFrame(-1, 20, 20, 0, Graphics.TOP | Graphics.LEFT, g);
        assertEquals(0xFFFFFF, at(i, 21, 21));
    }

    @Test public void spriteTileDrawsItsCachedImage() {
        SpriteTile tile = new SpriteTile(1, 0);
        tile.id = 7;
        Image i = canvas();
        GraphicsWrapper g = new GraphicsWrapper(i.getGraphics());
        // Nothing is cached under "7" yet, so the tile draws nothing.
        tile.draw(g);
        assertEquals(0xFFFFFF, at(i, 36, 26));
        ImageCache.images.put("7", frames(4, 4, new int[] {RED}));
        // With skipTileDrawing set, the tile draws nothing even though its image is cached.
        GameState.skipTileDrawing = true;
        tile.draw(g);
        assertEquals(0xFFFFFF, at(i, 36, 26));
        GameState.skipTileDrawing = false;
        tile.draw(g); // x 36, y 27, anchored at its bottom centre
        // A bottom centre at (36,27) puts the 4 by 4 image at x 34..37 and y 23..26, so y 27 is
        // just below it.
        assertEquals(RED, at(i, 34, 23)); assertEquals(RED, at(i, 37, 26));
        assertEquals(0xFFFFFF, at(i, 36, 27));
    }

    @Test public void machineStepsItsFrameByMode() {
        // The third argument sets the stepping: 0 counts every step, 1 every second step, and 6
        // none, as four steps show.
        Machine every = new Machine(0, 0, 0), half = new Machine(0, 0, 1), none = new Machine(0, 0, 6);
        for (int k = 0; k < 4; k++) { every.step(); half.step(); none.step(); }
        assertEquals(4, every.counter); assertEquals(2, half.counter); assertEquals(0, none.counter);
        Sprites.smallFrames = frames(8, 8, new int[] {RED, GREEN, BLUE});
        Machine m = new Machine(5, 6, 3);
        m.step(); m.step();
        Image i = canvas();
        m.run(new GraphicsWrapper(i.getGraphics())); // frame 1 at (5 + 20, 6 + 4)
        // The 8 by 8 green frame at (25,10) reaches (32,17); (33,18) is just outside it.
        assertEquals(GREEN, at(i, 25, 10)); assertEquals(GREEN, at(i, 32, 17));
        assertEquals(0xFFFFFF, at(i, 33, 18));
    }

    @Test public void throttleBoxShrinksAsTimePasses() {
        Throttle t = new Throttle();
        t.owner = new Owner();
        t.owner.image = frames(4, 4, new int[] {RED});
        t.duration = 100000;
        // The throttle started 50 of its 100 seconds ago, so the grey box covers half of its
        // 18-pixel height, rows 30 to 38.
        t.startTime = System.currentTimeMillis() - 50000;
        Image i = canvas();
        GraphicsWrapper g = new GraphicsWrapper(i.getGraphics());
        t.tick(30, 30, g); // box from (21, 30) down, 18 by 9
        assertEquals(0xFFFFFF, at(i, 22, 22)); assertEquals(0x333333, at(i, 22, 31));
        assertEquals(0x333333, at(i, 38, 38)); assertEquals(0xFFFFFF, at(i, 22, 39));
        assertTrue(t.isRunning());
        t.enabled = true;
        // A start time of 0 makes the duration long past. With enabled set, this tick draws the
        // owner's image over (29,29) with no box, and clears enabled.
        t.startTime = 0;
        i = canvas();
        t.tick(30, 30, new GraphicsWrapper(i.getGraphics()));
        assertEquals(RED, at(i, 29, 29)); assertEquals(0xFFFFFF, at(i, 22, 35));
        assertFalse(t.enabled); assertFalse(t.isRunning());
        // getCount returns the throttle's own count unless the shared override flag is set; the
        // flag is put back so other tests see the default.
        t.count = 3; e.Overrides.instance.count = 9;
        assertEquals(3, t.getCount());
        e.Overrides.instance.overrideCount = true;
        assertEquals(9, t.getCount());
        e.Overrides.instance.overrideCount = false;
    }

    @Test public void gateOpensInsideTheCameraOnly() {
        Camera.x = 0; Camera.y = 0; Camera.width = 100; Camera.height = 100;
        // y 130 still opens but 131 does not, so the vertical bound reaches 30 past the camera
        // height; x 101 and negative coordinates stay closed.
        assertTrue(new Gate(50, 50).isOpen()); assertTrue(new Gate(50, 130).isOpen());
        assertFalse(new Gate(50, 131).isOpen()); assertFalse(new Gate(-1, 50).isOpen());
        assertFalse(new Gate(101, 50).isOpen()); assertFalse(new Gate(50, -1).isOpen());
        Gate.current = new Actor();
        // A current actor in state 8 keeps the gate closed even inside the camera; current is
        // cleared afterwards for the other tests.
        Gate.current.state = 8;
        assertFalse(new Gate(50, 50).isOpen());
        Gate.current = null;
    }
}

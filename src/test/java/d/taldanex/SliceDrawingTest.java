/*
 * Checks ImageSlice and ImageCache by drawing into a white 100 by 100 Image through ScreenGraphics
 * and reading pixels back. The source images are made of coloured horizontal bands, so the colour
 * found at a point shows which band was drawn where. reset puts back the static scale, the
 * Assets.ready flag and the ImageStore cache after each test.
 */
package d.taldanex;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

import app.taldanex.ScreenGraphics;

/** Copy A's ImageSlice and ImageCache, drawn on an Image's Graphics in the emulator. */
public class SliceDrawingTest {
    static final int RED = 0xFF0000, GREEN = 0x00FF00, BLUE = 0x0000FF, WHITE = 0xFFFFFF;

    @BeforeClass public static void emulator() { support.Emulator.start(); }

    @After public void reset() { ScreenGraphics.scale = 1; Assets.ready = false; ImageStore.cache.clear(); }

    static Image blank() {
        Image i = Image.createImage(100, 100);
        Graphics g = i.getGraphics(); g.setColor(WHITE); g.fillRect(0, 0, 100, 100);
        return i;
    }

    /** Rows of w x h, coloured in turn by colors. */
    static Image rows(int w, int h, int[] colors) {
        Image i = Image.createImage(w, h * colors.length);
        Graphics g = i.getGraphics();
        for (int k = 0; k < colors.length; k++) { g.setColor(colors[k]); g.fillRect(0, k * h, w, h); }
        return i;
    }

    static int at(Image i, int x, int y) {
        // Reads one pixel and masks off the alpha byte so the result compares with the plain RGB
        // constants.
        int[] p = new int[1]; i.getRGB(p, 0, 1, x, y, 1, 1); return p[0] & WHITE;
    }

    @Test public void sliceDrawsItsRowAndNothingOutOfRange() {
        // 50 high in rows of 16: three rows, the 2-pixel rest unused
        Image src = Image.createImage(4, 50);
        Graphics sg = src.getGraphics();
        int[] colors = {RED, GREEN, BLUE};
        for (int k = 0; k < 3; k++) { sg.setColor(colors[k]); sg.fillRect(0, k * 16, 4, 16); }
        ImageSlice slice = new ImageSlice(src, 4, 16);
        Image i = blank();
        ScreenGraphics g = new ScreenGraphics(i.getGraphics());
        // Row 1 is the green band, drawn with its top-left at (10,10), so it covers x 10..13 and y
        // 10..25; the pixels just past it stay white.
        slice.draw(1, 10, 10, 0, Graphics.TOP | Graphics.LEFT, g);
        assertEquals(GREEN, at(i, 10, 10)); assertEquals(GREEN, at(i, 13, 25));
        assertEquals(WHITE, at(i, 14, 10)); assertEquals(WHITE, at(i, 10, 26));
        slice.draw(2, 30, 10, 0, Graphics.TOP | Graphics.LEFT, g);
        assertEquals(BLUE, at(i, 30, 10));
        // Row 3 would start at y 48 and -1 is negative, so neither draws anything.
        slice.draw(3, 50, 10, 0, Graphics.TOP | Graphics.LEFT, g);
        slice.draw(-1, 50, 10, 0, Graphics.TOP | Graphics.LEFT, g);
        assertEquals(WHITE, at(i, 50, 10)); assertEquals(WHITE, at(i, 53, 25));
    }

    @Test public void tileDrawsItsCachedImageAtTheScaleAndNothingWithoutOneOrWhileHeld() {
        ImageCache tile = new ImageCache(1, 0);
        // The cache key is the frame as a string: with frame 8, the image stored under "7" is
        // never used.
        tile.frame = 8;
        ScreenGraphics.scale = 2;
        Image i = blank();
        ScreenGraphics g = new ScreenGraphics(i.getGraphics());
        ImageStore.cache.put("7", rows(4, 4, new int[] {RED}));
        tile.draw(g);
        assertEquals(WHITE, at(i, 70, 50));
        ImageStore.cache.put("8", rows(4, 4, new int[] {RED}));
        // While Assets.ready is true, the tile draws nothing even though its image is cached.
        Assets.ready = true;
        tile.draw(g);
        assertEquals(WHITE, at(i, 70, 50));
        Assets.ready = false;
        tile.draw(g);
        // cell (1,0) is (36,27), at scale 2 (72,54); anchor 33 puts the bottom centre there
        assertEquals(RED, at(i, 70, 50)); assertEquals(RED, at(i, 73, 53));
        // The 4 by 4 image keeps its size and only its position is scaled: 72 - 2 and 54 - 4 give
        // red at x 70..73 and y 50..53, with white on every side.
        assertEquals(WHITE, at(i, 69, 50)); assertEquals(WHITE, at(i, 74, 50));
        assertEquals(WHITE, at(i, 70, 54)); assertEquals(WHITE, at(i, 70, 49));
    }
}

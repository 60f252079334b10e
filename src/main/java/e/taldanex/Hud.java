/*
 * Draws the soft-key bar: a dark strip barHeight tall across the bottom of the screen, then the
 * label of each non-null key in its third of the width. Placing a key also stores its hit
 * rectangle on the SoftKey for Pointer.hits, so a key can only be tapped after a paint has placed
 * it.
 */
package e.taldanex;

import javax.microedition.lcdui.Graphics;

/** Paints the soft-key bar along the bottom of the view. */
public final class Hud {

    public static void drawBackground(GraphicsWrapper g) {
        g.setColor(0x202020);
        g.fillRect(0, Screen.height - Captions.barHeight, Screen.width, Captions.barHeight);
    }

    /** Places the keys left, middle and right on the bar (their hit areas) and draws their labels. */
    public static void drawButtons(GraphicsWrapper g, SoftKey left, SoftKey middle, SoftKey right) {
        // With a width of 240, w is 80. The keys start at x 0, 80 and 160, and their labels are
        // drawn at 2, 120 and 238.
        int w = Screen.width / 3;
        place(g, left, 0, 2, Graphics.LEFT);
        place(g, middle, w, w / 2, Graphics.HCENTER);
        place(g, right, 2 * w, w - 2, Graphics.RIGHT);
    }

    private static void place(GraphicsWrapper g, SoftKey k, int x, int textX, int anchor) {
        // A null key gets no hit area and no label.
        if (k != null) {
            k.x = x;
            k.y = Screen.height - Captions.barHeight;
            k.width = Screen.width / 3;
            k.height = Captions.barHeight;
            g.setColor(0xFFFFFF);
            // The raw graphics is used here, so the coordinates are multiplied by
            // GraphicsWrapper.scale by hand.
            g.graphics.drawString(k.label, (x + textX) * GraphicsWrapper.scale, (k.y + 2) * GraphicsWrapper.scale,
                    anchor | Graphics.TOP);
        }
    }
}

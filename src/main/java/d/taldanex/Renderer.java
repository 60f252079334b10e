package d.taldanex;

import app.taldanex.Layout;

import javax.microedition.lcdui.Graphics;

/** Paints the soft-key bar along the bottom of the view. */
public final class Renderer {

    public static void render(Graphics g) {
        g.setColor(0x202020);
        g.fillRect(0, MainCanvas.screenHeight - Layout.barHeight, MainCanvas.screenWidth, Layout.barHeight);
    }

    /** Places the keys left, middle and right on the bar (their hit areas) and draws their labels. */
    public static void render(Graphics g, Node left, Node middle, Node right) {
        int w = MainCanvas.screenWidth / 3;
        place(g, left, 0, 2, Graphics.LEFT);
        place(g, middle, w, w / 2, Graphics.HCENTER);
        place(g, right, 2 * w, w - 2, Graphics.RIGHT);
    }

    private static void place(Graphics g, Node n, int x, int textX, int anchor) {
        if (n != null) {
            n.x = x;
            n.y = MainCanvas.screenHeight - Layout.barHeight;
            n.width = MainCanvas.screenWidth / 3;
            n.height = Layout.barHeight;
            g.setColor(0xFFFFFF);
            g.drawString(n.label, x + textX, n.y + 2, anchor | Graphics.TOP);
        }
    }
}

package d.taldanex;

import javax.microedition.lcdui.Graphics;

/** The Graphics that the soft-key bar paints on. */
public final class Sprite {
    public Graphics g;

    public Sprite(Graphics g) {
        this.g = g;
    }

    public final void offsetX(int dx, int dy) {
        g.translate(dx, dy);
    }

    public final int width() {
        return g.getTranslateX();
    }

    public final int height() {
        return g.getTranslateY();
    }

    public final void setFrame(int x, int y, int w, int h) {
        g.setClip(x, y, w, h);
    }
}

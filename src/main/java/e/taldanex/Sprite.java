package e.taldanex;

import javax.microedition.lcdui.Graphics;

/**
 * Every method is protected, so only subclasses and classes in package e.taldanex can call them.
 */
public abstract class Sprite {
    protected abstract void setPosition(int x, int y);

    protected abstract void update();

    protected abstract void moveBy(int dx, int dy);

    protected abstract void setFrame(int frame);

    protected abstract void render(Graphics g);

    protected abstract void setSize(int w, int h);

    protected abstract void setState(int state);
}

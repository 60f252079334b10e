/*
 * A base whose update and draw methods do nothing; subclasses supply the behaviour.
 */
package app.taldanex;

/**
 * An entry of an ObjectPool: update() advances it and sets removed once it is done; the two draw
 * passes paint it.
 */
public class PoolEntry {
    public boolean removed;

    public void update() {
    }

    public void draw(ScreenGraphics g, int mode, int mask) {
    }

    public void drawExtra(ScreenGraphics g, int mode, int mask) {
    }
}

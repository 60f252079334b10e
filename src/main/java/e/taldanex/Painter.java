/*
 * Draws a whole image through GraphicsWrapper.drawRegion. The region runs from 0, 0 across the
 * image's scaled width and height, so all of it is copied.
 */
package e.taldanex;

import javax.microedition.lcdui.Image;

/**
 * Drawing helpers over a GraphicsWrapper.
 */
public final class Painter {
    // draws the whole image with the given transform, anchored at (x, y)
    public static void drawImage(GraphicsWrapper g, Image image, int x, int y, int transform, int anchor) {
        g.drawRegion(image, 0, 0, GraphicsWrapper.getScaledWidth(image), GraphicsWrapper.getScaledHeight(image),
                transform, x, y, anchor);
    }
}

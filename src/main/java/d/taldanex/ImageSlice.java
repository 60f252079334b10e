/*
 * Cuts an image into stacked strips of equal height and draws one strip on request. The
 * constructor stores each strip's top offset, and draw copies that region from column
 * loopStart[0], which is zero. The static loopStart array is created at class load, and clears
 * sets it to null, so construction and drawing must not follow clears.
 */
package d.taldanex;

import d.Static;

import app.taldanex.ScreenGraphics;

import javax.microedition.lcdui.Image;

public final class ImageSlice {
    private int rowCount;

    private int sliceHeight;

    private int sliceWidth;

    private static int[] loopStart;

    private int imageHeight;

    private int[] rowOffsets;

    private Image image;

    static {
        Static.regClass(0x89);
        cinitclone();
    }

    public ImageSlice(final Image image, final int sliceWidth, final int sliceHeight) {
        this.image = image;
        this.sliceWidth = sliceWidth;
        this.sliceHeight = sliceHeight;
        this.imageHeight = image.getHeight();
        // Integer division drops a partial bottom strip: a 100-pixel image with height 32 gives 3
        // rows, leaving 4 pixels unused.
        this.rowCount = this.imageHeight / sliceHeight;

        this.rowOffsets = new int[this.rowCount];

        // loopStart[0] is always 0
        for (int i = loopStart[0]; i < this.rowCount; i++)
            this.rowOffsets[i] = i * sliceHeight;
    }

    public static void cinitclone() {
        loopStart = new int[1];
        loopStart[0] = 0;
    }

    public final void draw(final int row, final int x, final int y, final int transform, final int anchor, final ScreenGraphics g) {
        // Rows outside the range are skipped without drawing anything.
        if (row >= 0 && row < this.rowCount)
            g.drawRegion(this.image, loopStart[0], this.rowOffsets[row], this.sliceWidth, this.sliceHeight, transform, x, y, anchor);
    }

    public static void clears() {
        loopStart = null;
    }
}

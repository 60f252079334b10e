package d.taldanex;

import d.Static;

import app.taldanex.ScreenGraphics;

import javax.microedition.lcdui.Image;

public final class ImageSlice {
    private int rowCount;

    private int scale;

    private int offsetX;

    private static int[] loopStart;

    private int imageHeight;

    private int[] rowOffsets;

    private Image image;

    static {
        Static.regClass(0x89);
        cinitclone();
    }

    public ImageSlice(final Image image, final int borderHeight, final int sliceHeight) {
        this.image = image;
        this.offsetX = borderHeight;
        this.scale = sliceHeight;
        this.imageHeight = image.getHeight();
        // Integer division drops a partial bottom strip: height 50 with sliceHeight 16 gives 3
        // rows, leaving 2 pixels unused. A sliceHeight of 0 throws.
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

    public final void draw(final int n, final int n2, final int n3, final int n4, final int n5, final ScreenGraphics painter) {
        // Row indexes outside 0..rowCount-1 draw nothing.
        if (n >= 0 && n < this.rowCount)
            painter.drawRegion(this.image, loopStart[0], this.rowOffsets[n], this.offsetX, this.scale, n4, n2, n3, n5);
    }

    /**
     * After this, construction and draw throw NullPointerException until cinitclone runs again.
     */
    public static void clears() {
        loopStart = null;
    }
}

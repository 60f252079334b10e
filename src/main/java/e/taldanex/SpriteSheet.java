/*
 * Draws single frames out of an image whose frames are stacked top to bottom. The constructor
 * counts the whole frames that fit and stores each one's top y, and drawFrame passes that
 * rectangle to the wrapper's drawRegion. The shared zeroHolder slot is set by cinitclone when the
 * class loads and dropped by clears. It supplies the zero used as the loop start and as the source
 * x, so sheets can be built and drawn only while it is set.
 */
package e.taldanex;

import e.Static;

import javax.microedition.lcdui.Image;

/**
 * A sprite sheet: draws single frames out of one large sprite image.
 */
public final class SpriteSheet {
    private Image image;
    private int frameWidth;
    private int frameHeight;
    private int imageHeight;
    private int frameCount;
    /**
     * Top edge of each frame; entry i holds i * frameHeight, so with 32-pixel frames frame 2
     * starts at y 64.
     */
    private int[] yOffsets;
    private static int[] zeroHolder;

    static {
        Static.regClass(137);
        cinitclone();
    }

    public SpriteSheet(Image image, int frameWidth, int frameHeight) {
        this.image = image;
        this.frameWidth = frameWidth;
        this.frameHeight = frameHeight;
        this.imageHeight = image.getHeight();
        // Frames are stacked vertically; a partial bottom strip is dropped, e.g. height 100,
        // frameHeight 32 gives 3 frames. Zero frameHeight throws.
        this.frameCount = imageHeight / frameHeight;
        this.yOffsets = new int[frameCount];
        // Needs cinitclone to have run; after clears this throws NullPointerException.
        for (int i = zeroHolder[0]; i < frameCount; i++) {
            this.yOffsets[i] = (i * frameHeight);
        }
    }

    public static void cinitclone() {
        zeroHolder = new int[1];
        zeroHolder[0] = 0;
    }

    /**
     * Draws one frame of the sheet.
     */
    public final void drawFrame(int frameIndex, int x, int y, int transform, int anchor, GraphicsWrapper g) {
        // Out-of-range indices draw nothing instead of failing.
        if (frameIndex >= 0 && frameIndex < frameCount) {
            // Source x is always the left edge, so only one column is read.
            g.drawRegion(image, zeroHolder[0], yOffsets[frameIndex], 
                frameWidth, frameHeight, transform, x, y, anchor);
        }
    }

    public static void clears() {
        zeroHolder = null;
    }

}

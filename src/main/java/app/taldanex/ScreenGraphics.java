/*
 * Wraps a MIDP Graphics so callers draw in logical units: each coordinate and size is multiplied
 * by the static scale before it reaches the device Graphics, and the translation and image-size
 * getters divide by scale to return logical values. Scale and the arc angles are static and shared
 * by every instance; cinitclone sets them from the static initializer, and clears empties them.
 */
package app.taldanex;

import app.Static;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class ScreenGraphics {
	public Graphics graphics;
	// start angle and arc angle used by drawArc; the last entry seeds scale
	private static int[] arcAngles;
	// multiplier from logical coordinates to device pixels
	public static int scale;

	public ScreenGraphics() {
	}

	public ScreenGraphics(Graphics graphics) {
		this.graphics = graphics;
	}

	/**
	 * The angles come from arcAngles rather than parameters, so this draws a full 0-to-360
	 * outline; with scale 2, drawArc(5, 5, 10, 10) draws at (10, 10) with size 20x20.
	 */
	public final void drawArc(int x, int y, int width, int height) {
		graphics.drawArc(x * scale, y * scale, width * scale, height * scale,
				arcAngles[0], arcAngles[1]);
	}

	/**
	 * Only the position is scaled; the image is drawn at its own pixel size.
	 */
	public final void drawImage(Image img, int x, int y, int anchor) {
		graphics.drawImage(img, x * scale, y * scale, anchor);
	}

	public final void drawLine(int x1, int y1, int x2, int y2) {
		graphics.drawLine(x1 * scale, y1 * scale, x2 * scale, y2 * scale);
	}

	public final void drawRect(int x, int y, int width, int height) {
		graphics.drawRect(x * scale, y * scale, width * scale, height * scale);
	}

	/**
	 * Transform and anchor pass through unscaled because they are flag values, not distances.
	 */
	public final void drawRegion(Image src, int x_src, int y_src, int width,
			int height, int transform, int x_dest, int y_dest, int anchor) {
		graphics.drawRegion(src, x_src * scale, y_src * scale,
				width * scale, height * scale, transform, x_dest * scale,
				y_dest * scale, anchor);
	}

	public final void drawRoundRect(int x, int y, int width, int height,
			int arcWidth, int arcHeight) {
		graphics.drawRoundRect(x * scale, y * scale, width * scale, height
				* scale, arcWidth * scale, arcHeight * scale);
	}

	public final void fillRect(int x, int y, int width, int height) {
		graphics.fillRect(x * scale, y * scale, width * scale, height * scale);
	}

	public final void fillRoundRect(int x, int y, int width, int height,
			int arcWidth, int arcHeight) {
		graphics.fillRoundRect(x * scale, y * scale, width * scale, height
				* scale, arcWidth * scale, arcHeight * scale);
	}

	/**
	 * Integer division truncates, so with scale 3 a device translation of 10 reads back as 3.
	 */
	public final int getTranslateX() {
		return graphics.getTranslateX() / scale;
	}

	public final int getTranslateY() {
		return graphics.getTranslateY() / scale;
	}

	public static int getImageHeight(Image img) {
		return img.getHeight() / scale;
	}

	public static int getImageWidth(Image img) {
		return img.getWidth() / scale;
	}

	public final void setClip(int x, int y, int width, int height) {
		graphics.setClip(x * scale, y * scale, width * scale, height * scale);
	}

	/**
	 * Colour is not a distance, so it is passed through unchanged.
	 */
	public final void setColor(int RGB) {
		graphics.setColor(RGB);
	}

	public final void translate(int x, int y) {
		graphics.translate(x * scale, y * scale);
	}

	static {
		Static.regClass(0x64);
		cinitclone();
	}

	// (re)initializes the static state
	public static void cinitclone() {
		{
			arcAngles = new int[3];
			arcAngles[0] = 0;
			arcAngles[1] = 360;
			arcAngles[2] = 1;
			// Scale starts at 1, so logical units equal device pixels until scale is changed.
			scale = arcAngles[2];
		}
	}

	// releases the static state
	public static void clears() {
		// Until cinitclone runs again, drawArc has no angle array and the getters divide by zero.
		arcAngles = null;
		scale = 0;
	}
}

/*
 * Wraps a MIDP Graphics so callers can draw in logical units. Each drawing call multiplies its
 * positions and sizes by the static scale before passing them on, and the getters divide device
 * values by that scale to convert back. The scale and the arc angles are static and shared by
 * every instance. cinitclone sets them and clears resets them. Colour, transform and anchor values
 * pass through unchanged.
 */
package e.taldanex;

import e.Static;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class GraphicsWrapper {
   public Graphics graphics;
   /**
    * Holds start angle 0 and sweep 360 for drawArc, plus the default scale in the third slot.
    */
   private static int[] arcAngles;
   /**
    * Logical-to-device multiplier shared by all wrappers; with scale 2, logical point (3, 4) lands
    * on device pixel (6, 8).
    */
   public static int scale;

   static {
      Static.regClass(100);
      // Runs when the class loads, so scale is already 1 before any instance draws.
      cinitclone();
   }

   public final void drawImage(Image image, int x, int y, int anchor) {
      int scaledX = x * scale;
      int scaledY = y * scale;
      this.graphics.drawImage(image, scaledX, scaledY, anchor);
   }

   public final void drawArc(int x, int y, int width, int height) {
      int scaledX = x * scale;
      int scaledY = y * scale;
      int scaledWidth = width * scale;
      int scaledHeight = height * scale;
      // With start 0 and sweep 360, the result is a closed ellipse inside the scaled box; this
      // method cannot draw partial arcs.
      this.graphics.drawArc(scaledX, scaledY, scaledWidth, scaledHeight, arcAngles[0], arcAngles[1]);
   }

   public final void translate(int x, int y) {
      int scaledX = x * scale;
      int scaledY = y * scale;
      this.graphics.translate(scaledX, scaledY);
   }

   public static int getScaledHeight(Image image) {
      // Integer division truncates: a 101-pixel-high image at scale 2 reports 50. The scale must
      // be nonzero here.
      return image.getHeight() / scale;
   }

   public final void setClip(int x, int y, int width, int height) {
      int scaledX = x * scale;
      int scaledY = y * scale;
      int scaledWidth = width * scale;
      int scaledHeight = height * scale;
      this.graphics.setClip(scaledX, scaledY, scaledWidth, scaledHeight);
   }

   public final void drawLine(int x1, int y1, int x2, int y2) {
      int scaledX1 = x1 * scale;
      int scaledY1 = y1 * scale;
      int scaledX2 = x2 * scale;
      int scaledY2 = y2 * scale;
      this.graphics.drawLine(scaledX1, scaledY1, scaledX2, scaledY2);
   }

   public final int getScaledTranslateY() {
      // Converts back to logical units: translate(0, 5) at scale 3 moves the device origin by 15,
      // and this returns 15 / 3 = 5.
      return this.graphics.getTranslateY() / scale;
   }

   public static int getScaledWidth(Image image) {
      return image.getWidth() / scale;
   }

   public final void fillRect(int x, int y, int width, int height) {
      int scaledX = x * scale;
      int scaledY = y * scale;
      int scaledWidth = width * scale;
      int scaledHeight = height * scale;
      this.graphics.fillRect(scaledX, scaledY, scaledWidth, scaledHeight);
   }

   public final void drawRect(int x, int y, int width, int height) {
      int scaledX = x * scale;
      int scaledY = y * scale;
      int scaledWidth = width * scale;
      int scaledHeight = height * scale;
      this.graphics.drawRect(scaledX, scaledY, scaledWidth, scaledHeight);
   }

   public static void cinitclone() {
      // arc start angle, arc angle, and the default scale factor
      int[] values;
      (values = arcAngles = new int[3])[0] = 0;
      values[1] = 360;
      values[2] = 1;
      scale = values[2];
   }

   public final void drawRoundRect(int x, int y, int width, int height, int arcWidth, int arcHeight) {
      int scaledX = x * scale;
      int scaledY = y * scale;
      int scaledWidth = width * scale;
      int scaledHeight = height * scale;
      int scaledArcWidth = arcWidth * scale;
      int scaledArcHeight = arcHeight * scale;
      this.graphics.drawRoundRect(scaledX, scaledY, scaledWidth, scaledHeight, scaledArcWidth, scaledArcHeight);
   }

   /**
    * Leaves graphics null, so the public field must be assigned before any drawing call.
    */
   public GraphicsWrapper() {
   }

   public final int getScaledTranslateX() {
      return this.graphics.getTranslateX() / scale;
   }

   public final void setColor(int color) {
      this.graphics.setColor(color);
   }

   public GraphicsWrapper(Graphics graphics) {
      this.graphics = graphics;
   }

   public final void fillRoundRect(int x, int y, int width, int height, int arcWidth, int arcHeight) {
      int scaledX = x * scale;
      int scaledY = y * scale;
      int scaledWidth = width * scale;
      int scaledHeight = height * scale;
      int scaledArcWidth = arcWidth * scale;
      int scaledArcHeight = arcHeight * scale;
      this.graphics.fillRoundRect(scaledX, scaledY, scaledWidth, scaledHeight, scaledArcWidth, scaledArcHeight);
   }

   /**
    * The source rectangle is scaled as well, so the image is read in device pixels: region (2, 2,
    * 4, 4) at scale 2 reads an 8x8 block starting at (4, 4).
    */
   public final void drawRegion(Image image, int srcX, int srcY, int width, int height, int transform, int x, int y, int anchor) {
      int scaledSrcX = srcX * scale;
      int scaledSrcY = srcY * scale;
      int scaledWidth = width * scale;
      int scaledHeight = height * scale;
      int scaledX = x * scale;
      int scaledY = y * scale;
      this.graphics.drawRegion(image, scaledSrcX, scaledSrcY, scaledWidth, scaledHeight, transform, scaledX, scaledY, anchor);
   }

   /**
    * After this, scale is 0 and arcAngles is null, so cinitclone must run again before the getters
    * divide by scale or drawArc reads the angles.
    */
   public static void clears() {
      arcAngles = null;
      scale = 0;
   }
}

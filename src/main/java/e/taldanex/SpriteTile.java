/*
 * Draws the cached image keyed by a tile id at a pixel position computed once from grid
 * coordinates.
 */
package e.taldanex;

import e.Static;

import javax.microedition.lcdui.Image;

public final class SpriteTile {

   public int id;

   private static int[] layout;
   private int x, y;

   static {
      e.Static.regClass(80);
      cinitclone();
   }

   /**
    * Example: px=2, py=1 gives x=2*24+12=60 and y=1*24+24+3=51.
    */
   public SpriteTile(int px, int py) {
      x = px * layout[0] + layout[1];
      y = py * layout[0] + layout[0] + layout[2];
   }

   public static void cinitclone() {
      layout = new int[4];
      layout[0] = 24; // tile step on both axes
      layout[1] = 12;
      layout[2] = 3;
      layout[3] = 33; // anchor passed to drawImage
   }

   public final void draw(GraphicsWrapper g) {
      // Skipped while the global flag is set or when no image is cached under the id as a decimal
      // string.
      if (!GameState.skipTileDrawing && getImage() != null) {
         g.drawImage((Image) getImage(), x, y, layout[3]);
      }
   }

   private Object getImage() {
      Object tileImage;
      if ((tileImage = ImageCache.images.get(String.valueOf(id))) != null) {
         return tileImage;
      }
      return null;
   }

   public static void clears() {
      layout = null;
   }

}

/*
 * Plain holder for game content whose public fields other code fills; class loading runs
 * cinitclone, which fills the one-slot table the constructor copies into type.
 */
package e.taldanex;

import e.Static;

import javax.microedition.lcdui.Image;

public final class GameData {
        public String         name;
        private static int[]  constants;
        
        public Image[]	      images;
        public byte	      type;
        public byte	      state;
        public byte	      mode;
        public short	      value;
        public int	      count;
        public byte[][]	      data;
        public byte[]	      bytes;
        public Block[]  blocks;
        public Layer[]  layers;
        public byte	      level;  

        public GameData()
        {
            // Type starts at 0; constants must be set, so constructing after clears() without
            // another cinitclone() throws NullPointerException.
            type = (byte)constants[0];
        }
        
        public static void cinitclone()
        {
            // evaluates to 0
            constants = new int[1];
            constants[0] = 61 & (61 ^ 0xffffffff);
        }
        
        public static void clears()
        {
            constants = null;
        }

        static {
            Static.regClass(67);
            cinitclone();
        }
    }

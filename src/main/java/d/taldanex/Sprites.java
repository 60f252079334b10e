package d.taldanex;

import d.Static;

import javax.microedition.lcdui.Image;

public final class Sprites {
    public Item[] items;
    public byte tag;
    public short count;
    public int total;
    public String label;

    public byte level;
    public Slot[] entries;
    public byte mode;

    public byte[] data;
    /**
     * Read from the static table on every construction: 0x3d & ~0x3d is 0, but after clears() this
     * throws NullPointerException.
     */
    public byte seed = (byte) (lookup[0]);

    private static int[] lookup;
    public byte[][] tables;
    public Image[] images;

    static {
        Static.regClass(67);
        cinitclone();
    }

    // Rebuilds the static lookup table; its single value evaluates to 0
    public static void cinitclone() {
        (lookup = new int[1])[0] = 0x3d
                & (0x3d ^ -1);
    }

    // Releases the static lookup table
    public static void clears() {
        lookup = null;
    }
}

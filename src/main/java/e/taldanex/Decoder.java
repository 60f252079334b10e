/*
 * Creates decoders whose data slots and flag come from a static size table set up at class load.
 */
package e.taldanex;

import e.Static;

public final class Decoder {
    public boolean flag;
    public int index;
    public int count;
    public Node[] nodes;
    public byte[] bytes;
    public Helper helper;
    public byte[][] data;
    public byte[] raw;
    private static int[] sizes;

    static {
        Static.regClass(135);
        cinitclone();
    }

    public static void cinitclone() {
        sizes = new int[2];
        sizes[0] = 4;
        // evaluates to 0
        sizes[1] = 0x4e & (0x4e ^ -1);
    }

    public Decoder() {
        helper = new Helper();
        new Helper();
        // Gives four empty slots and leaves flag false; after clears this throws
        // NullPointerException.
        data = new byte[sizes[0]][];
        flag = (sizes[1] != 0);
    }

    public static void clears() {
        sizes = null;
    }
}

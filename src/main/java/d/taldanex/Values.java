package d.taldanex;

import d.Static;

public final class Values
{
    /**
     * Needs table set; after clears() construction throws NullPointerException.
     */
    public int first = table[0];
    public int second;
    public int third;
    public int fourth;
    public int fifth;
    public int sixth;
    private static int table[];

    public static void cinitclone()
    {
        table = new int[1];
        // Always 0: a value ANDed with its complement.
        table[0] = 0x3c & (0x3c ^ -1);
    }

    public Values()
    {
        second = table[0];
        fifth = table[0];
    }

    public Values(int i, int j)
    {
        second = i;
        fifth = j;
    }

    static
    {
        Static.regClass(46);
        cinitclone();
    }

    public static void clears(){
        table = null;
    }
}

package e.taldanex;

import e.Static;

public final class Converter
{
    public boolean enabled;
    public int start;
    public int end;
    public int index;
    public int count;
    public byte mask;
    public int size;
    public int depth;
    public long total;
    public int limit;
    public Node node;
    public Cursor cursor;
    private static int[] values = null;
    
    public final void setRange(final int n, final int n2) {
        this.depth = n;
        this.start = n2;
        // Subtraction binds before the shift, so this is (n - size) >> 2, floor division by 4:
        // n=10, size=2 gives 2; -5 gives -2.
        this.limit = n - this.size >> Converter.values[1];
        this.count = n2 - this.index >> Converter.values[1];
        this.mask = (byte)Converter.values[1];
    }
    
    public Converter(final short n, final short n2, final int depth, final int start) {
        this.enabled = (Converter.values[0] != 0);
        this.total = 0L;
        this.end = n;
        this.cursor = Cursors.get(n2);
        this.depth = depth;
        this.size = depth;
        this.start = start;
        this.index = start;
        this.mask = (byte)Converter.values[3];
    }
    
    public Converter(final short n, final short n2, final int n3, final int n4, final int n5, final int n6) {
        this.enabled = (Converter.values[0] != 0);
        this.total = 0L;
        this.end = n;
        this.cursor = Cursors.get(n2);
        this.size = n5;
        this.index = n4;
        this.depth = n5;
        this.start = n6;
        this.limit = n5 - n3 >> Converter.values[1];
        this.count = Converter.values[2];
    }
    
    public static void initValues() {
        (Converter.values = new int[4])[0] = (0x47 & (0x47 ^ -1));
        Converter.values[1] = 2;
        Converter.values[2] = 5;
        Converter.values[3] = 1;
    }
    
    /**
     * Afterwards both constructors and setRange throw NullPointerException until initValues runs
     * again.
     */
    public static void clears() {
        Converter.values = null;
    }
    
    static {
        Static.regClass(129);
        initValues();
    }
}

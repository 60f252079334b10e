/*
 * Tracks a depth/start range and derives a quarter-scaled limit and count from how far depth and
 * start have moved from a recorded base size and index. A static table, filled when the class
 * loads, supplies the shift amount, a default count and the mask values; every constructor and
 * setRange reads it.
 */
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
    
    public final void setRange(final int depth, final int start) {
        this.depth = depth;
        this.start = start;
        // Subtraction binds before the shift, so this is (depth - size) >> 2, floor division by 4:
        // depth=10, size=2 gives 2; -5 gives -2.
        this.limit = depth - this.size >> Converter.values[1];
        // Measured from the index recorded at construction, so start=13 and index=5 give 2.
        this.count = start - this.index >> Converter.values[1];
        this.mask = (byte)Converter.values[1];
    }
    
    public Converter(final short end, final short cursorId, final int depth, final int start) {
        // The table's first entry is x & ~x, always zero, so enabled starts false.
        this.enabled = (Converter.values[0] != 0);
        this.total = 0L;
        this.end = end;
        this.cursor = Cursors.get(cursorId);
        this.depth = depth;
        // Size and index keep the first depth and start as the base for later setRange calls.
        this.size = depth;
        this.start = start;
        this.index = start;
        this.mask = (byte)Converter.values[3];
    }
    
    public Converter(final short end, final short cursorId, final int baseDepth, final int index, final int depth, final int start) {
        this.enabled = (Converter.values[0] != 0);
        this.total = 0L;
        this.end = end;
        this.cursor = Cursors.get(cursorId);
        this.size = depth;
        this.index = index;
        this.depth = depth;
        this.start = start;
        this.limit = depth - baseDepth >> Converter.values[1];
        // A fixed count of 5 replaces a derived one; mask keeps its default 0.
        this.count = Converter.values[2];
    }
    
    public static void initValues() {
        (Converter.values = new int[4])[0] = (0x47 & (0x47 ^ -1));
        Converter.values[1] = 2;
        Converter.values[2] = 5;
        Converter.values[3] = 1;
    }
    
    /**
     * Constructors and setRange then throw NullPointerException until initValues runs again.
     */
    public static void clears() {
        Converter.values = null;
    }
    
    static {
        Static.regClass(129);
        initValues();
    }
}

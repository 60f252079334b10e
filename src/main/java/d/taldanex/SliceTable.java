package d.taldanex;

/**
 * Public mutable fields; nothing here ties count to either array.
 */
public final class SliceTable {
    public Slice[] slices;

    public int count;

    public Slice[] spares;
}

/*
 * Plain holder of two slice arrays and a count, with no behavior.
 */
package d.taldanex;

public final class SliceTable {
    public ImageSlice[] slices;

    public int count;

    public ImageSlice[] spares;
}

/*
 * Holds a rectangle's four edge coordinates as public, mutable short fields.
 */
package d.taldanex;

/**
 * Bounds rectangle
 *
 */
public final class Bounds {

    public short left;
    public short top;
    public short right;
    public short bottom;

    /**
     * Arguments run bottom, left, right, top, unlike the field order, so callers must pass them
     * that way.
     */
    public Bounds(short bottom, short left, short right, short top) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

}

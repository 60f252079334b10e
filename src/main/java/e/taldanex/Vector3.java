/*
 * Mutable triple of int x, y, z values; all fields start at zero.
 */
package e.taldanex;

public final class Vector3 {
    public int x;
    public int y;
    public int z;
}

/*
 * Returns the absolute value of an int; as with Math.abs, Integer.MIN_VALUE stays negative.
 */
package app.taldanex;

public final class Util {
    public static int abs(int v) {
        return v < 0 ? -v : v;
    }
}

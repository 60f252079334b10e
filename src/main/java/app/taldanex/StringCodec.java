/*
 * Callers pass a string to decode and get the same reference back, null included.
 */
package app.taldanex;

/**
 * Stand-in for the hidden-string decoder: returns its argument unchanged.
 */
public final class StringCodec {

    public static String decode(String s) {
        return s;
    }
}

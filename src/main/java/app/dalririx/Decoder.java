/*
 * Returns each string it is given unchanged, with null passed through.
 */
package app.dalririx;

/**
 * Stand-in for the hidden-string decoder: returns its argument unchanged.
 */
public final class Decoder {

    public static String decode(String s) {
        return s;
    }
}

/*
 * Returns each string it is given unchanged, null included.
 */
package app.dalririx;

/**
 * Stand-in for the hidden-string decoder: returns its argument unchanged.
 */
public final class StringDecoder {

    public static String decode(String s) {
        return s;
    }
}

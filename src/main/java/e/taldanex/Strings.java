/*
 * decode returns the same reference it is given; no character of it is changed.
 */
package e.taldanex;

/**
 * Stand-in for the hidden-string decoder: returns its argument unchanged.
 */
public final class Strings {

    public static String decode(String s) {
        return s;
    }
}

/*
 * Callers pass a string to get and receive the same reference back, null included.
 */
package app.taldanex;

/**
 * Stand-in for the hidden-string decoder: returns its argument unchanged.
 */
public final class Texts {

    public static String get(String s) {
        return s;
    }
}

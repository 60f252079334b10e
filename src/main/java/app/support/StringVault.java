/*
 * decode returns its argument as is; every subclass shares the one static table.
 */
package app.support;

/**
 * Stand-in for the hidden-string decoder: decode returns its argument unchanged. Subclasses keep
 * their lookup table here.
 */
public class StringVault {

    public static int[] table;

    public static String decode(String s) {
        return s;
    }
}

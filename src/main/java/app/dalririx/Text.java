/*
 * text returns its argument unchanged, null included.
 */
package app.dalririx;

/**
 * Stand-in for the hidden-string decoder: returns its argument unchanged.
 */
public final class Text {

    public static String text(String s) {
        return s;
    }
}

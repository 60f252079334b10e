/*
 * Splits a string on a literal separator, not a pattern.
 */
package app;

import java.util.Vector;

/** Splits text at each occurrence of a separator. */
public final class Text {

    /** The pieces of text between the separators; at least one piece. */
    public static String[] split(String text, String sep) {
        Vector parts = new Vector();
        int start = 0;
        int at;
        while ((at = text.indexOf(sep, start)) >= 0) {
            parts.addElement(text.substring(start, at));
            start = at + sep.length();
        }
        // The rest after the last match is always added, so "a,b," split on "," gives "a", "b",
        // "", and text without the separator gives one piece.
        parts.addElement(text.substring(start));
        String[] out = new String[parts.size()];
        parts.copyInto(out);
        return out;
    }
}

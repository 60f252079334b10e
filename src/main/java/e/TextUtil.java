package e;

import java.util.Vector;

/** Splits text at each occurrence of a separator. */
public final class TextUtil {

    public static String[] split(String text, String sep) {
        return split(text, sep, 0);
    }

    /** The pieces of text from index start on, between the separators; at least one piece. */
    public static String[] split(String text, String sep, int start) {
        Vector parts = new Vector();
        int at;
        while ((at = text.indexOf(sep, start)) >= 0) {
            parts.addElement(text.substring(start, at));
            start = at + sep.length();
        }
        parts.addElement(text.substring(start));
        String[] out = new String[parts.size()];
        parts.copyInto(out);
        return out;
    }
}

/*
 * Wraps console text into a Link of lines using the pixel widths of the default font. The count
 * and frame fields are plain public counters with no logic in this class.
 */
package app.taldanex;

import javax.microedition.lcdui.Font;

/** Text layout for the console, and the frames the game loop renders. */
public final class Engine {
    /** How many times the game loop renders frame. */
    public int count;
    public int frame;

    /** Breaks s into lines no wider than width pixels in the default font, at spaces where it can. */
    public final Link newLink(String s, int width) {
        Link lines = new Link();
        Font f = Font.getDefaultFont();
        int start = 0;
        int space = -1;
        for (int i = 0; i < s.length(); i++) {
            if (s.charAt(i) == ' ') {
                space = i;
            }
            // A line is cut once adding character i would push it past width. The i > start test
            // keeps at least one character per line, so a single over-wide character still moves
            // start forward.
            if (i > start && f.substringWidth(s, start, i + 1 - start) > width) {
                // If a space was seen after start, the cut falls there and the space is skipped;
                // otherwise the cut is hard, just before character i. For example, if "ab cd"
                // first overflows at i=4, space is 2, so "ab" is added and start becomes 3.
                int end = space > start ? space : i;
                lines.addElement(s.substring(start, end));
                start = space > start ? end + 1 : end;
            }
        }
        // The remaining tail is always added, so an empty s still yields one empty line.
        lines.addElement(s.substring(start));
        return lines;
    }
}

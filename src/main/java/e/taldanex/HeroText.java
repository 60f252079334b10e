/*
 * Plain holder for a piece of text with an index and a count.
 */
package e.taldanex;

public final class HeroText {
    public String text;
    public int index;
    public int count;
}

/*
 * Holds a caption, a title and a count as plain public fields, with no behavior of its own.
 */
package d.taldanex;

public final class Menu {
    public String caption;
    public String title;

    public int count;
}

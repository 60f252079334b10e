/*
 * Plain holder pairing an index and text with an array of GroupEntry labels.
 */
package e.taldanex;

public final class HeroGroup {
    public int index;
    public GroupEntry[] labels;
    public String text;
}

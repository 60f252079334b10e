/*
 * Plain holder of a name, a title and a size, with no behaviour.
 */
package e.taldanex;

public final class TitleInfo {
    public String name;
    public String title;
    public int size;
}

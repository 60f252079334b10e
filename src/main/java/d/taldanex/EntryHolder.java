/*
 * Holds an array of entries alongside a separate integer count field.
 */
package d.taldanex;

public final class EntryHolder {
    public int count;
    public Entry[] entries;
}

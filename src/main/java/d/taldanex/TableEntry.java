package d.taldanex;

final public class TableEntry {

    public EntryTable key;

    public boolean enabled;

    public EntryTag tag;

    /**
     * Uses size as the index into key.items, so size must be within range.
     */
    public final int resolve() {
        return key.items[size].value;
    }

    public int size;

    public EntryLabel label;
}

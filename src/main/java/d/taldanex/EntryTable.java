package d.taldanex;

/**
 * The slots a TableEntry reads by its size.
 */
public final class EntryTable {
    public Slot[] items;
}

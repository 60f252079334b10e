package d.taldanex;

/**
 * One slot of an EntryTable.
 */
public final class Slot {
    public int value;
}

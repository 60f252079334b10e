package d.taldanex;

/**
 * The tag of a TableEntry.
 */
public final class EntryTag {
}

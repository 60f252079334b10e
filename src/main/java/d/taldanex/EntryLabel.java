package d.taldanex;

/**
 * The label of a TableEntry.
 */
public final class EntryLabel {
}

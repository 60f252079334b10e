package e.taldanex;

/**
 * The kind a Slot refers to; Slot.entries holds one per kind id.
 */
public final class EntryKind {
}

package app.taldanex;

/**
 * The type a Slot refers to; Slot.ENTRIES holds one per type id.
 */
public final class SlotType {
}

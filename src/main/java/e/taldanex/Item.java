package e.taldanex;

/**
 * An item held by a Holder or a TimedBlock.
 */
public final class Item {
}

package d.taldanex;

/**
 * A block of a Snapshot.
 */
public final class Block {
}

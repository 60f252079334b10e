package e.taldanex;

/**
 * A block of a GameData.
 */
public final class Block {
}

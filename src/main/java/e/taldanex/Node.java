package e.taldanex;

/**
 * A node of the game data that visitors, tables and converters point at.
 */
public final class Node {
}

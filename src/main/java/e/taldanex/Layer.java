package e.taldanex;

/**
 * A layer of a GameData.
 */
public final class Layer {
}

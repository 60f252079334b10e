package e.taldanex;

/**
 * One of the four shared configs of Shape.
 */
public final class Config {
}

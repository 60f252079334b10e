package e.taldanex;

/**
 * The link a Table keeps.
 */
public final class Link {
}

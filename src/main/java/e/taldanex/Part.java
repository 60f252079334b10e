package e.taldanex;

/**
 * One part of a PartEntry.
 */
public final class Part {
}

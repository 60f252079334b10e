package e.taldanex;

/**
 * A group held by a TimedBlock.
 */
public final class Group {
}

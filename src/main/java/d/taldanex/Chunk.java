package d.taldanex;

/**
 * A chunk of a Snapshot.
 */
public final class Chunk {
}

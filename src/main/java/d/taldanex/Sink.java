package d.taldanex;

/**
 * What a Handler applies itself to.
 */
public final class Sink {
}

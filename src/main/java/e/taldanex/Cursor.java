package e.taldanex;

/**
 * The cursor a Converter follows; Cursors hands out one per id.
 */
public final class Cursor {
}

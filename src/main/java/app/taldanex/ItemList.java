package app.taldanex;

import java.util.Vector;

/**
 * Adds nothing to Vector, so its elements are untyped and callers must cast them.
 */
public final class ItemList extends Vector {
}

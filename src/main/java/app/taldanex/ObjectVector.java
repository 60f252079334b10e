package app.taldanex;

import java.util.Vector;

/**
 * The list of entries an ObjectPool holds.
 */
public final class ObjectVector extends Vector {
}

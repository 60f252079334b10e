package e.taldanex;

import java.util.Vector;

/** A list of Integer ids. */
public final class VectorList extends Vector {
}

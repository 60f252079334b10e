package e.taldanex;

import java.util.Vector;

/**
 * The list of elements a Registry holds.
 */
public final class Bag extends Vector {
}

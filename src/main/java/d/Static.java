/*
 * Appends every registered id to one shared Vector as an Integer in call order, keeping
 * duplicates.
 */
package d;

import java.util.Vector;

/**
 * The shared runtime of this copy: each class registers its id here before its static state is
 * set up.
 */
public final class Static {

    public static Vector classes = new Vector();

    public static void regClass(int id) {
        classes.addElement(new Integer(id));
    }
}

package d.taldanex;

import java.util.Vector;

public final class ElementVector extends Vector {
}

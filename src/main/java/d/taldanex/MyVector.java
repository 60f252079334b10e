package d.taldanex;

import java.util.Vector;

/** The list type of the d world (characters, mobs, skills, effects). */
public final class MyVector extends Vector {
}

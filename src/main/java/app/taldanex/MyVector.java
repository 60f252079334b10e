package app.taldanex;

import java.util.Vector;

/** The list type of the game world (mobs, party, skills, effects, attack targets). */
public final class MyVector extends Vector {
}

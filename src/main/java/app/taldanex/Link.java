package app.taldanex;

import java.util.Vector;

/** The lines of a console chain. */
public final class Link extends Vector {
}

package d.taldanex;

/**
 * One of the four shared grids of Handler.
 */
public final class Engine {
}

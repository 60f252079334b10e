package d.taldanex;

/**
 * What a Settings entry moves towards.
 */
public final class Target {
}

package e.taldanex;

/**
 * What a Shape updates.
 */
public final class Target {
}

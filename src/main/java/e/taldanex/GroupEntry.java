package e.taldanex;

/**
 * One label of a HeroGroup.
 */
public final class GroupEntry {
}

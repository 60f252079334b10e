package d.taldanex;

/**
 * The profile a Settings entry follows; Assets.load hands out one per id.
 */
public final class Profile {
    public short id;
}

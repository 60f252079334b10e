package d.taldanex;

/** A monster on the hero's map. */
public final class Mob {
    public int hp;
    public int status;
    public int x;
    public int y;
}

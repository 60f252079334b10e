package e.taldanex;

/**
 * One slot of a Pool.
 */
public final class PoolSlot {
    public int value;
}

package e.taldanex;

/**
 * The slots a Table reads by its count.
 */
public final class Pool {
    public PoolSlot[] slots;
}

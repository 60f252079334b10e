package e.taldanex;

public final class Table
{
    public Pool pool;
    public boolean started;
    public Link link;
    public int count;
    public Node node;

    // value held by the pool slot that count points at
    public final int self() {
        // count must index an existing slot of pool.slots, or this throws.
        return this.pool.slots[this.count].value;
    }

}

package app.taldanex;

public final class Pair {

    public Item first;
    public Item second = new Item();

    public Pair(Item first, final Item second) {
        // first is set to a fresh item, then replaced by the second argument
        this.first = new Item();
        // The second field takes the first argument, so the arguments are stored swapped.
        this.second = first;
        this.first = second;
    }

}

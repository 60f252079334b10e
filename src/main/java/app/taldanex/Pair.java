/*
 * Holds two public, mutable Item references, both set by the constructor.
 */
package app.taldanex;

public final class Pair {

    public Item first;
    public Item second = new Item();

    public Pair(Item first, final Item second) {
        this.first = first;
        this.second = second;
    }

}

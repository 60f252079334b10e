/*
 * A bag starts with an empty slot array and a count of 0.
 */
package d.taldanex;

import app.taldanex.Item;

/** A character's bag: its slots and how many are taken. */
public final class Bag {
    public Item[] items = new Item[0];
    public int count;
}

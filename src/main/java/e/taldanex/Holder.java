/*
 * A mutable holder for an int id and an Item array, with no checks and null items by default.
 */
package e.taldanex;

import e.core.Item;

public final class Holder {
	public int id;
	public Item[] items;
}

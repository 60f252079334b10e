/*
 * Holds the int key under which the count for the entries is looked up.
 */
package e.taldanex;

/** The owner of parsed entries; its key keys the count that the entries are checked against. */
public final class EntryOwner {

	public int key;
}

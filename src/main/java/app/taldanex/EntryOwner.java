/*
 * A bare holder of one int id, with no behaviour of its own.
 */
package app.taldanex;

/** The owner of parsed entries; its id keys the progress that the entries are checked against. */
public final class EntryOwner {

    public int id;
}

/*
 * Finds a record store's position among the names the platform lists for this MIDlet suite.
 */
package e.taldanex;

import javax.microedition.rms.RecordStore;

/** The MIDlet's record stores, by name. */
public final class Stores {

    /** The index of the named record store in the MIDlet's list; -1 when there is none. */
    public static int indexOf(String name) {
        String[] names = RecordStore.listRecordStores();
        // A null listing, given when no store exists, ends at -1 just as a name with no exact
        // match does.
        for (int i = 0; names != null && i < names.length; i++) {
            if (names[i].equals(name)) {
                return i;
            }
        }
        return -1;
    }
}

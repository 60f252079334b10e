/*
 * Lists the MIDlet's record stores and returns the index of the first whose name equals the
 * argument.
 */
package d.taldanex;

import javax.microedition.rms.RecordStore;

/** Looks for a record store by name. */
public final class Checker {
    /** The store's index in the MIDlet's store list, or -1 when there is none. */
    public static int check(String name) {
        String[] names = RecordStore.listRecordStores();
        // listRecordStores gives null when the MIDlet has no stores, which yields -1.
        for (int i = 0; names != null && i < names.length; i++) {
            if (names[i].equals(name)) {
                return i;
            }
        }
        return -1;
    }
}

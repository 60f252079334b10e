/*
 * Builds records that carry a short code chosen by a type number, a label, and either an index and
 * extra pair or a key linked to an actor. All instances share a static codes table that the class
 * filler sets up at load time. Static helpers walk Player.entries, casting each element to Entry,
 * to clear or refresh those actor links.
 */
package e.taldanex;

import e.Static;

public final class Entry {
    public int key;
    public boolean flag;
    /**
     * Slots 0 to 6 hold the code for each type, and slot 7 holds the start index, 0, for both list
     * scans.
     */
    private static int[] codes;
    public short code;
    public String label;
    public int index, extra;
    public Actor next;

    static {
        // Fills codes at class load, so it is ready before any constructor reads it.
        Static.regClass(37);
        cinitclone();
    }

    public Entry(
            byte type,
            int index,
            String label,
            int extra) {
        // Types 0 to 6 pick codes[type], so type 3 gives 643; any other type matches no case and
        // leaves code at 0.
        switch (type) {
            case 0:
                this.code = (short) codes[0];
                break;
            case 1:
                this.code = (short) codes[1];
                break;
            case 2:
                this.code = (short) codes[2];
                break;
            case 3:
                this.code = (short) codes[3];
                break;
            case 4:
                this.code = (short) codes[4];
                break;
            case 5:
                this.code = (short) codes[5];
                break;
            case 6:
                this.code = (short) codes[6];
                break;
        }
        this.label = label;
        this.index = index;
        this.extra = extra;
    }

    public Entry(
            int key,
            byte type,
            String label,
            boolean flag) {
        this.key = key;
        this.flag = flag;
        switch (type) {
            case 0:
                this.code = (short) codes[0];
                break;
            case 1:
                this.code = (short) codes[1];
                break;
            case 2:
                this.code = (short) codes[2];
                break;
            case 3:
                this.code = (short) codes[3];
                break;
            case 4:
                this.code = (short) codes[4];
                break;
            case 5:
                this.code = (short) codes[5];
                break;
            case 6:
                this.code = (short) codes[6];
                break;
        }
        this.label = label;
        // the current actor is linked directly, any other one is looked up by key
        if (this.key == Actor.current().id) {
            this.next = Actor.current();
            return;
        }
        this.next = Player.findByKey(this.key);
    }

    /**
     * Only the first entry with a matching key is cleared, because of the break; later duplicates
     * keep their link.
     */
    public static void unlinkByKey(int key) {
        Entry entry;
        for (int i = codes[7]; i < Player.entries.size(); i++) {
            entry = (Entry) Player.entries.elementAt(i);
            if (entry.key == key) {
                entry.next = null;
                break;
            }
        }
    }

    public static void cinitclone() {
        codes = new int[8];
        codes[0] = 647;
        codes[1] = 1182;
        codes[2] = 1181;
        codes[3] = 643;
        codes[4] = 645;
        codes[5] = 676;
        codes[6] = 1119;
        codes[7] = 0;
    }

    /**
     * While codes is null, either constructor, unlinkByKey and relinkEntries throw
     * NullPointerException until cinitclone runs again.
     */
    public static void clears() {
        codes = null;
    }

    /**
     * Unlike unlinkByKey, this visits every entry, so all entries with a duplicate key get
     * relinked.
     */
    public static void relinkEntries() {
        Entry entry;
        for (int i = codes[7]; i < Player.entries.size(); i++) {
            entry = (Entry) Player.entries.elementAt(i);
            // As in the constructor, the entry of the current actor links to it directly; every
            // other entry gets a fresh lookup by key.
            if (entry.key != Actor.current().id) {
                entry.next = Player.findByKey(entry.key);
            } else {
                entry.next = Actor.current();
            }
        }
    }
}

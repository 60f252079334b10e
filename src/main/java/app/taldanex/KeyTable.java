/*
 * Keeps a shared int table that cinitclone fills and clears sets to null, decodes a fixed string
 * for toString, and passes a LockEntry to the current lock's holder.
 */
package app.taldanex;

import app.support.StringVault;

public final class KeyTable extends StringVault {

    public final String toString() {
        return StringVault.decode(
                "2C94D4CC5E14454289CFD5"
        );
    }

    // Fills the shared lookup table with its fixed values.
    public static void cinitclone() {
        // A fresh 15-slot array replaces any earlier one, so each call resets every value.
        table = new int[15];
        table[0] = 1;table[1] = 33;table[2] = 17;table[3] = 0;table[4] = 200;table[5] = 2;table[6] = 47;
        table[7] = 100;table[8] = 14;table[9] = 5;table[10] = 15;table[11] = 3;table[12] = 21;table[13] = 16;table[14] = -1;
    }

    // Hands the entry over to the current lock, then pauses briefly.
    private static void handOver(final LockEntry entry) {
        // A null entry skips the hand-over and the pause.
        if (entry != null) {
            // The current lock is fetched before the entry's owner and token are unlocked.
            final LockEntry lock = LockEntry.lock();
            LockEntry.unlock(entry.owner, entry.token);
            lock.holder = entry;
            try {
                Thread.sleep(100L);
            }
            catch (InterruptedException e) {
                // An interrupt only prints its trace, and the method still returns normally.
                e.printStackTrace();
            }
        }
    }

    public static void clears(){ table = null; }
}

/*
 * Keeps one static current lock, which is created by cinitclone and set to null by clears().
 * unlock only releases the lock when both owner and token match what the lock holds. The lock
 * object itself stays in place, so lock() returns the same instance after an unlock.
 */
package app.taldanex;

import app.Static;

/**
 * The lock an owner holds under a token; holder is the entry it was handed to last.
 */
public final class LockEntry {
    public Object owner;
    public Object token;
    public LockEntry holder;
    private static LockEntry current;

    static {
        Static.regClass(451);
        cinitclone();
    }

    // the lock in force
    public static LockEntry lock() {
        return current;
    }

    // the lock in force is let go when owner holds it under token
    public static void unlock(Object owner, Object token) {
        // The match is by reference identity (==), not equals. Calling this after clears() throws,
        // because current is null.
        if (current.owner == owner && current.token == token) {
            // Only owner and token are reset; holder keeps its last value.
            current.owner = null;
            current.token = null;
        }
    }

    public static void cinitclone() {
        current = new LockEntry();
    }

    public static void clears() {
        current = null;
    }
}

/*
 * Keeps a static ShortMap of entries by short key; register stores one, entryFor fetches it,
 * valueFor returns its code.
 */
package e.taldanex;

import e.Static;

public final class Tables {
    public static ShortMap table;

    static {
        Static.regClass(134);
        cinitclone();
    }

    public static short valueFor(short key) {
        return entryFor(key).code;
    }

    public static void register(Entry entry) {
        table.put(entry.key, entry);
    }

    public static Entry entryFor(short key) {
        return (Entry)table.get(key);
    }

    public static void cinitclone() {
        table = new ShortMap();
    }

    /**
     * Until cinitclone runs again, any lookup or register then throws NullPointerException.
     */
    public static void clears() {
        table = null;
    }
}

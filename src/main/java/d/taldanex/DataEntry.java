/*
 * Holds one record's fields and answers two checks on its type code, both read from a static
 * bounds table that the static initializer fills and clears() discards.
 */
package d.taldanex;

import d.Static;

public final class DataEntry {
    public short id;
    public byte type;
    public byte group;
    public String name;
    public String label;
    public byte level;
    public short low;
    public short high;
    public boolean enabled;
    /**
     * Indexes 0, 3 and 4 hold type limits; index 1 supplies the true result and index 2 the false
     * one.
     */
    private static int[] bounds;

    /**
     * After this, either check throws NullPointerException until cinitclone() runs again.
     */
    public static void clears() {
        bounds = null;
    }
    static { Static.regClass(38); cinitclone(); }

    public static void cinitclone() {
        bounds = new int[5];
        bounds[0] = 15; bounds[1] = 1;
        bounds[2] = 0x5C & ~0xFF; // 0
        bounds[3] = 23; bounds[4] = 25;
    }

    public DataEntry(short id, byte type, byte group, String name, String label, byte level, short low, short high, boolean enabled) {
        this.id = id; this.type = type; this.group = group;
        this.name = name; this.label = label; this.level = level;
        this.low = low; this.high = high; this.enabled = enabled;
    }

    /**
     * True when type is 0 to 15; for example 7 gives true, -1 or 16 gives false.
     */
    public final boolean checkType() {
        if (type >= 0 && type <= bounds[0]) {
            return bounds[1] != 0;
        }
        return bounds[2] != 0;
    }

    /**
     * True only for type 23, 24 or 25; for example 22 gives false.
     */
    public final boolean checkRange() {
        if (type >= bounds[3] && type <= bounds[4]) {
            return bounds[1] != 0;
        }
        return bounds[2] != 0;
    }
}

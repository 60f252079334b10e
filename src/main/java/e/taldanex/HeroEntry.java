/*
 * Holds one hero record built from two strings split into name and label arrays, plus tags, codes
 * and a level.
 */
package e.taldanex;

import e.Static;

public final class HeroEntry {
    public int id;
    public String[] names;
    public String[] labels;
    public String[] tags;
    public short[] codes;
    public short level;
    private static int[] keyCache;

    public HeroEntry(byte id, String en, String zh, String[] tags, short[] codes, short level) {
        this.id = id;
        // Both splits take keyCache[0], so construction throws once clears() has set keyCache to
        // null.
        this.names = StringTables.names.split(en, keyCache[0]);
        this.labels = StringTables.labels.split(zh, keyCache[0]);
        this.tags = tags;
        this.codes = codes;
        this.level = level;
    }

    static {
        Static.regClass(130);
        cinitclone();
    }
    public static void cinitclone(){
        keyCache = new int[1];
        keyCache[0] = 155;
    }
    public static void clears(){keyCache=null;}

}

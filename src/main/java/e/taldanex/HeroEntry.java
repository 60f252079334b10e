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

    /**
     * Needs keyCache set: after clears(), construction throws NullPointerException until
     * cinitclone() runs again.
     */
    public HeroEntry(byte _id, String _en, String _zh, String[] _tags, short[] _codes, short _level) {
        // id is widened from a byte, so it always lies within -128 to 127.
        this.id = _id;
        this.names = StringTables.names.split(_en, keyCache[0]);
        this.labels = StringTables.labels.split(_zh, keyCache[0]);
        this.tags = _tags;
        this.codes = _codes;
        this.level = _level;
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

/*
 * Mutable record holding a label, kind and level codes, size, position and creation time. Its
 * static block registers the class and fills the shared sentinel that the full constructor reads.
 */
package e.taldanex;

import e.Static;

public final class Record {
    public String label;
        public short kind;
        public short level;
        public byte mode;
        public int size;
        public String tag;
        public Settings settings;
        public int index;
        public int offset;
        public long timestamp;
        
        public Record() {
        }
        
        /**
         * Fields first get empty strings, a new Settings and the sentinel value, then each
         * parameter overwrites them; timestamp is the construction time in milliseconds.
         */
        public Record(String l, byte m, short k, short lv, int s, String t, Settings st, int i, int o) {
            label = "";
            size = sentinel[0];
            tag = "";
            settings = new Settings();
            index = sentinel[0];
            offset = sentinel[0];
            label = l;
            kind = k;
            level = lv;
            size = s;
            tag = t;
            settings = st;
            index = i;
            offset = o;
            timestamp = System.currentTimeMillis();
            mode = m;
        }
    
    // Holds the default value (-1) for unset int fields.
    private static int[] sentinel;
    static  {
        Static.regClass(90);
        cinitclone();
    }

    public static void cinitclone() {
        sentinel = new int[1];
        sentinel[0] = -1;
    }

    /**
     * Leaves sentinel null, so cinitclone must run again before the full constructor is used.
     */
    public static void clears() {
        sentinel = null;
    }
}

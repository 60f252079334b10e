package d.taldanex;

import d.Static;

public final class TaskEntry {
    public int level;
    public int count;
    public int limit;
    public long startTime;
    public String title;
    public String tag;
    public byte kind;
    public short flagB;
    public short flagA;
    public Config handler;

    public TaskEntry() {}

    public TaskEntry(final String title, final byte kind, final short flagB, final short flagA, final int level, final String tag, final Config handler, final int count, final int limit) {
        this.title = "";
        // Throws NullPointerException after clears() unless initStatics() ran again; these
        // defaults are all overwritten below.
        this.level = sharedSlots[0];
        this.tag = "";
        this.handler = new Config();
        this.count = sharedSlots[0];
        this.limit = sharedSlots[0];
        this.title = title;
        this.flagB = flagB;
        this.flagA = flagA;
        this.level = level;
        this.tag = tag;
        this.handler = handler;
        this.count = count;
        this.limit = limit;
        // Wall-clock milliseconds at construction, not a value passed in.
        this.startTime = System.currentTimeMillis();
        this.kind = kind;
    }

    static {
        Static.regClass(90);
        // Runs on class load, so the first constructor call finds the -1 default ready.
        initStatics();
    }

    // Holds the default value the constructor assigns before the arguments.
    private static int[] sharedSlots;

    public static void initStatics() {
        (sharedSlots = new int[1])[0] = -1;
    }

    public static void clears() {
        sharedSlots = null;
    }
}

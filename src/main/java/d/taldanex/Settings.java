/*
 * Holds a positioned entry with a start point fixed at construction, a current point, and a width
 * and height derived from their distance through the shared flags table, which the static
 * initializer fills before any instance exists; getInstance lazily creates one default shared
 * entry.
 */
package d.taldanex;

import d.Static;

public final class Settings {
    public boolean enabled = (flags[0] != 0);
    public Profile profile;
    public int id, y;
    public int x, startY, startX;
    public int width, height;
    public Target target;
    public byte state;
    public long seed = 0L;
    private static int[] flags;
    /** The entry picked last (Catalog.select); a default one until an entry is picked. */
    public static Settings current;

    static {
        Static.regClass(129);


        cinitclone();
        
    }

    // Moves to (x, y); width and height take the distance from the start position, scaled down by flags[1].
    public final void moveTo(int x, int y) {
        this.x = x;
        this.y = y;
        // Subtraction binds before the shift, so startX 10 and x 30 give (30 - 10) >> 2 = 5; a
        // negative distance rounds down, so -5 gives -2.
        this.width = x - startX >> flags[1];
        this.height = y - startY >> flags[1];
        this.state = (byte) flags[1];
    }

    public Settings(short id, short profileId, int x, int y) {
        this.id = id;
        this.profile = Assets.load(profileId);
        this.x = x;
        this.startX = x;
        this.y = y;
        this.startY = y;
        this.state = (byte) flags[3];
    }

    public Settings(short id, short profileId, int baseX, int startY, int x, int y) {
        this.id = id;
        this.profile = Assets.load(profileId);
        this.startX = baseX;
        this.startY = startY;
        this.x = x;
        this.y = y;
        this.width = x - baseX >> flags[1];
        // Unlike moveTo, height comes straight from flags[2] and ignores startY.
        this.height = flags[2];
    }





    /**
     * Constructors, the enabled initializer and moveTo all read flags.
     */
    public static void cinitclone() {

        flags = new int[4];

        flags[0] = (0x47 & (0x47 ^ 0xFFFFFFFF));
        flags[1] = 2;
        flags[2] = 5;
        flags[3] = 1;
    }

    public static Settings getInstance() {
        if (current == null) {
            current = new Settings((short) 0, (short) 0, 0, 0);
        }
        return current;
    }

    /**
     * Afterwards flags is null for every later read.
     */
    public static void clears() {
        flags = null;
    }
}

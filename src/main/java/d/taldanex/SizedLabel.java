package d.taldanex;

import d.Static;

/**
 * Label with a width and a height.
 *
 */
public final class SizedLabel {

    public short width, height;

    private static int[] constants;

    public String label;
    // Reads the static constant table, which holds 0, so this starts out false
    public boolean enabled = SizedLabel.constants[0] != 0;

    static {
        Static.regClass(59);
        // Fills the table before any instance exists, because the enabled initializer reads it.
        cinitclone();
    }

    public static void cinitclone() {
        (constants = new int[1])[0] = 0;
    }

    public SizedLabel(String label, short width, short height) {
        this.width = width;
        this.height = height;
        this.label = label;
    }

    /**
     * After this, constructing a SizedLabel throws NullPointerException until cinitclone runs
     * again.
     */
    public static void clears() {
        constants = null;
    }

}

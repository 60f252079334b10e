/*
 * Each instance gets a three-element int array, whose length is read from a static table set on
 * class load.
 */
package d.taldanex;

import d.Static;

public final class SizeTable {
    // Per-instance values, sized by sizes[0]
    public int[] values = new int[sizes[0]];
    
    private static int[] sizes;
    
    static {
        Static.regClass(104);
        cinitclone();
    }
    
    public static void cinitclone() {
        (sizes = new int[1])[0] = 3;
    }
    
    /**
     * New instances need cinitclone called again after this.
     */
    public static void clears() {
        sizes = null;
    }
}

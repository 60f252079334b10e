/*
 * Builds a display label from an integer value, passing the value to Resolver.resolve with the
 * helper's key and computing the label once per object. The static block fills the three kind
 * codes that decide whether the value is scaled.
 */
package e.taldanex;

import e.Static;

public final class Labels {
    static {
        Static.regClass(82);
        cinitclone();
    }

    private static int[] codes;
    private String label;
    public int value;
    public Helper helper;

    public final String getLabel() {
        // The label is cached, so later changes to value or helper do not change it.
        if (label == null) {
            // values of these kinds are shown divided by 1000
            if (helper.kind == codes[0] ||
                    helper.kind == codes[1] ||
                    helper.kind == codes[2]) {
                // For example, value 2500 with kind 62 gives "2.5".
                float f = (float) value / 1000;
                label = Resolver.resolve(helper.key,
                        StringTable.get("4B"),
                        String.valueOf(f));
            } else {
                label = Resolver.resolve(helper.key,
                        StringTable.get("4B"),
                        String.valueOf(value));
            }
        }
        return label;
    }

    public static void cinitclone() {
        codes = new int[3];
        codes[0] = 62;
        codes[1] = 64;
        codes[2] = 70;
    }

    /**
     * After this, an uncached getLabel call needs cinitclone to run again first.
     */
    public static void clears() {
        codes = null;
    }
}

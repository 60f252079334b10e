/*
 * Mutable holder of int fields whose constructors set first and second, while base and the
 * no-argument defaults come from a static one-element array filled at class load.
 */
package e.taldanex;

import e.Static;

public final class Pair {
    private static int[] constants;
    /**
     * Reads the static array, so instances need it still set.
     */
    public int base = Pair.constants[0];
    public int first;
    public int second;
    public int count;
    public int third;
    public int fourth;

    static {
        Static.regClass(46);
        initConstants();
    }

    public static void initConstants() {
        int[] constants = new int[1];
        // 60 & ~60 is 0, so the slot holds 0.
        constants[1 - 1] = 0 | 60 & (60 ^ -1);
        Pair.constants = constants;
    }

    public Pair() {
        super();
        this.first = Pair.constants[1 - 1];
        this.second = Pair.constants[1 - 1];
    }

    public Pair(final int first, final int second) {
        super();
        this.first = first;
        this.second = second;
    }

    public static void clears() {
        Pair.constants = null;
    }
}

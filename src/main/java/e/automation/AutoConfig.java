package e.automation;

import e.Static;

/** The pacer's settings: how many picks a pass makes, and random (mode 0) or fixed picks. */
public final class AutoConfig {
    public static int repeatCount;
    public static int pickMode;
    public static int fixedPick;

    static {
        Static.regClass(1108);
        cinitclone();
    }

    public static void cinitclone() {
        repeatCount = 0;
        pickMode = 0;
        fixedPick = 0;
    }

    public static void clears() {
        cinitclone();
    }

    public static void setup(int count, int pick) {
        repeatCount = count;
        fixedPick = pick;
    }
}

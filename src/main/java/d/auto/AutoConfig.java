/*
 * Holds the auto-play options in static fields that callers read directly. configure sets the
 * repeat count and choice mode in one call, and class load registers id 933.
 */
package d.auto;

import d.Static;

/** Auto-play options: how many actions a batch sends, how each is chosen, and the on switch. */
public final class AutoConfig {
    public static int repeatCount;
    /** 0 picks each choice at random, otherwise fixedChoice is used. */
    public static int choiceMode;
    public static int fixedChoice;
    public static boolean enabled;

    static {
        Static.regClass(933);
        cinitclone();
    }

    public static void cinitclone() {
        // Unlike clears, this leaves fixedChoice and enabled unchanged.
        repeatCount = 0;
        choiceMode = 0;
    }

    public static void clears() {
        repeatCount = choiceMode = fixedChoice = 0;
        enabled = false;
    }

    public static void configure(int repeat, int mode) {
        repeatCount = repeat;
        choiceMode = mode;
    }
}

package e.taldanex;

import e.Static;
import e.base.Sidekick;
import e.base.Character;

public final class TaldaNex extends Sidekick {

    static {
        Static.regClass(127);
        cinitclone();
    }

    private String label;
    private static int[] flags;

    /**
     * True unless Flags is enabled, since flags[2] is 0. This needs the static block to have
     * filled flags first, so construction after clears() fails on the null array.
     */
    private boolean waitShown = !Flags.enabled ? (flags[1] & 1) != 0 : (flags[2] & 1) != 0;

    // Shows the label once for a level-3 target, then pauses before the normal action.
    public final void action(Character target, byte yourTurn, byte battleType) {
        if (target.level == flags[4] && !this.waitShown) {
            WaitMessage.getInstance().reset();
            WaitMessage.getInstance().show(this.label, StringDecoder.decode("041F000C40465E095F40"), "");
            try {
                Thread.sleep(5000L);
            } catch (InterruptedException ex) {
                ex.printStackTrace();
            }
            // Because flags[1] is 1, the label shows once per instance. This call returns without
            // reaching super.action.
            this.waitShown = flags[1] != 0;
            return;
        }
        super.action(target, yourTurn, battleType);
    }

    public TaldaNex(String label) {
        super(flags[0]);
        this.label = label;
    }

    public final boolean matches(Character target) {
        // Only levels 17 and up match.
        if (target.level >= flags[3]) {
            return flags[1] != 0;
        }
        return flags[2] != 0;
    }

    public final String toString() {
        return StringDecoder.decode("29001A08107A595989CEE90A1062D08BCD555C5763");
    }

    public static void cinitclone() {
        flags = new int[5];
        flags[0] = 6;
        flags[1] = 1;
        // 1 & 2 is 0.
        flags[2] = 1 & 2;
        flags[3] = 17;
        flags[4] = 3;
    }

    public static void clears() {
        flags = null;
    }
}

/*
 * Implements a screen whose first command of code 3 shows a wait message with the title for five
 * seconds instead of reaching the parent screen. A static flags array, filled by cinitclone during
 * class loading, holds the parent constructor value, the trigger code and the enablement
 * threshold.
 */
package app.taldanex;

import app.Static;

public final class TaldaNexScreen
        extends app.ui.Screen {

    private String title;
    private static int[] flags;
    /**
     * This is true when Flags.enabled is false, since flags[1] is 1, and false otherwise, since
     * flags[2] is 0.
     */
    private boolean waitShown = !d.taldanex.Flags.enabled
            ? (flags[1] & 1) != 0
            : (flags[2] & 1) != 0;

    static {
        Static.regClass(127);
        cinitclone();
    }

    public final void dispatch(Command command, byte arg, byte arg2) {
        if (command.code == flags[4] &&
                !waitShown) {
            Display.getInstance().clear();
            Display.getInstance().drawWaitMessage(title, StringDecoder.decode("041F000C40465E095F40"), "");
            try {
                // This blocks the calling thread; if interrupted, it prints a trace and still sets
                // waitShown.
                Thread.sleep(5000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // flags[1] is 1, so this sets waitShown and the wait message shows once per screen.
            waitShown = flags[1] != 0;
            return;
        }

        super.dispatch(command, arg, arg2);
    }

    public TaldaNexScreen(String title) {
        // Construction reads flags, so it needs cinitclone to have run and clears not to have run
        // since.
        super(flags[0]);
        this.title = title;
    }

    public final boolean isEnabled(Command command) {
        // Codes 17 and above return true; lower codes return false because flags[2] is 0.
        if (command.code >= flags[3]) {
            if (flags[1] != 0) return true;
        } else {
            if (flags[2] != 0) return true;
        }

        return false;
    }

    public final String toString() {
        return StringDecoder.decode("29001A08107A595989CEE90A1062D08BCD555C5763");
    }

    public static void cinitclone() {
        flags = new int[5];
        flags[0] = 6;
        flags[1] = 1;
        // This is 3 & ~3, which is 0.
        flags[2] = 3 & (3 ^ -1);
        flags[3] = 17;
        flags[4] = 3;
    }

    public static void clears() {
        flags = null;
    }
}

package d.taldanex;

import d.Static;

public final class Flags {
    private static int[] holder;

    public static boolean enabled;

    static {
        Static.regClass(79);
        cinitclone();
    }

    // Restores the static state to its initial values
    public static void cinitclone() {
        (holder = new int[1])[0] = 1;
        // True because holder[0] is 1; clears() makes it false until cinitclone() runs again.
        enabled = holder[0]
                != 0;
    }

    // Releases the static state
    public static void clears() {
        holder = null;
        enabled = false;
    }
}

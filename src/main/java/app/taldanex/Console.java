/*
 * Tracks which line of the current panel's chain the view shows; a submitted chat line is pushed
 * to that chain with its name, and cancelling does nothing.
 */
package app.taldanex;

import app.Static;

/**
 * The console view: the line it shows of the current panel's chain, and whether it follows the
 * last line. A submitted chat line goes into the current chain.
 */
public final class Console implements InputListener {
    public static boolean following;
    public static int line;
    private static Console view;

    static {
        Static.regClass(324);
        cinitclone();
    }

    public static void cinitclone() {
        following = true;
        line = 0;
        view = new Console();
    }

    public static void clears() {
        view = null;
    }

    public static Console view() {
        return view;
    }

    /** Moves to the chain's last line; the chain then trims itself to its 50 entries. */
    public final void refresh() {
        // Caps at 50 entries: with 60 entries line becomes 49, with 3 it becomes 2, and with none
        // it is -1.
        line = Math.min(Panel.current().chain().entries.size(), 50) - 1;
    }

    public final void onInput(String text, String name) {
        Panel.current().chain().push(name, text);
    }

    public final void onCancel() {
    }
}

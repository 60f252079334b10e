/*
 * Holds the game canvas that text boxes return to, and two Pages that prepare builds on demand:
 * the game canvas and the MenuScreen form.
 */
package e.taldanex;

import e.Static;

/** The game canvas that text boxes return to. */
public final class Screens {
    public static GameCanvas canvas;
    // what the stepper shows: the game, or the menu form when its record store is missing
    public static Page primary;
    public static Page secondary;

    static {
        Static.regClass(333);
        cinitclone();
    }

    public static void cinitclone() {
        canvas = null;
    }

    public static void clears() {
        canvas = null;
        primary = null;
        secondary = null;
    }

    public static void prepare() {
        // Thanks to the null check, prepare builds both pages only once. Later calls keep the same
        // pages until clears sets them to null.
        if (primary == null) {
            primary = new Page(GameCanvas.getInstance());
            secondary = new Page(new e.menu.MenuScreen().menuForm);
        }
    }
}

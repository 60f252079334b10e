/*
 * Keeps the combine screen's state in statics: the item, the items put in and whether it is open.
 * close clears only isOpen and leaves the items, while clears resets all of it.
 */
package app.taldanex;

import d.Static;

/** The combine screen: the item being combined and the items put in. */
public final class CombineScreen {
    public static Item currentItem;
    public static Item[] items;
    public static boolean isOpen;
    private static CombineScreen instance;

    static {
        Static.regClass(906);
        cinitclone();
    }

    public static void cinitclone() {
        instance = new CombineScreen();
    }

    public static void clears() {
        instance = null;
        currentItem = null;
        items = null;
        isOpen = false;
    }

    public static CombineScreen getInstance() {
        return instance;
    }

    public final void close() {
        isOpen = false;
    }
}

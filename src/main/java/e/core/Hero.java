package e.core;

import e.Static;

import java.util.Vector;

/** The player's character. */
public final class Hero {
    public String name;
    public int hp, maxHp, mp, maxMp, level;
    public Progress progress = new Progress();
    // the running effects (e.taldanex.Effect)
    public Vector effects = new Vector();
    public Item[] items = new Item[0];
    private static Hero me;

    static {
        Static.regClass(1102);
        cinitclone();
    }

    public static void cinitclone() {
        me = new Hero();
    }

    public static void clears() {
        me = null;
    }

    public static Hero getMe() {
        return me;
    }

    /** Uses the first item of the bag with this template id; nothing when there is none. */
    public final void useItem(int templateId) {
        for (int i = 0; i < items.length; i++) {
            if (items[i] != null && items[i].template.id == templateId) {
                Session.send(21, new int[] {i});
                return;
            }
        }
    }
}

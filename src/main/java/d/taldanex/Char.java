/*
 * Holds each character's position, HP, MP, fight state, bag, skills and effects, plus one shared
 * hero made at class load and the static fight options. usePotion walks the bag for an item whose
 * template type matches and asks Service to use that slot.
 */
package d.taldanex;

import app.taldanex.Item;
import d.Static;

/** A character of the fight world; myChar() is the hero. The statics are the fight options. */
public final class Char {
    public static boolean autoBuff;
    /** Percent of max HP and MP under which potions and the HP buff are used. */
    public static int hpPercent;
    public static int mpPercent;
    private static Char me;
    public int charId;
    public int x;
    public int y;
    public int hp;
    public int maxHp;
    public int mp;
    public int maxMp;
    public int statusMe;
    public int charState;
    public int cTypePk;
    public int pkTargetId = -1;
    public int pkAttackerId = -1;
    public String chat;
    /** The point the hero fights around; null until the server gives one. */
    public Char autoCenter;
    public Bag bag = new Bag();
    public MyVector vSkill = new MyVector();
    public MyVector vEff = new MyVector();

    static {
        Static.regClass(940);
        cinitclone();
    }

    public static void cinitclone() {
        me = new Char();
        // Both thresholds start at 50 percent; clears sets them to 0 and turns autoBuff off.
        hpPercent = mpPercent = 50;
    }

    public static void clears() {
        me = null;
        autoBuff = false;
        hpPercent = mpPercent = 0;
    }

    public static Char myChar() {
        return me;
    }

    /** Shows the text over the character. */
    public final void addChat(String text, int type) {
        chat = text;
    }

    /** Uses the first bag item of the kind. */
    public final void usePotion(int kind) {
        for (int i = 0; i < bag.items.length; i++) {
            Item item = bag.items[i];
            // Null slots are skipped and the first match in slot order is used; when nothing
            // matches, no request is sent.
            if (item != null && item.template.type == kind) {
                Service.getInstance().useItem(i);
                return;
            }
        }
    }
}

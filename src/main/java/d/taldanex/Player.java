package d.taldanex;

import java.util.Vector;

import app.taldanex.Item;
import d.Static;

/** The hero: stats, quest, effects and bag. */
public final class Player {
    private static Player instance;
    public int x;
    public int y;
    public int hp;
    public int maxHp;
    public int mp;
    public int maxMp;
    public int level;
    public Quest task = new Quest();
    public MyVector effects = new MyVector();
    public Item[] bag = new Item[0];

    static {
        Static.regClass(944);
        cinitclone();
    }

    public static void cinitclone() {
        instance = new Player();
    }

    public static void clears() {
        instance = null;
    }

    public static Player getInstance() {
        return instance;
    }

    public static Player current() {
        return instance;
    }

    /** The bag's items of the template. */
    public static Vector findItems(int templateId) {
        Vector found = new Vector();
        for (int i = 0; i < instance.bag.length; i++) {
            if (instance.bag[i] != null && instance.bag[i].template.id == templateId) {
                found.addElement(instance.bag[i]);
            }
        }
        return found;
    }

    /** Uses the first bag item of the template, if there is one. */
    public final void useItem(int templateId) {
        int index = PlayerApi.findIndex(templateId);
        if (index >= 0) {
            Service.getInstance().useItem(index);
        }
    }
}

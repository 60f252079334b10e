package d.taldanex;

import d.Static;

/** The characters and mobs around the hero, and the skill names shown when a skill is used. */
public final class World {
    public static MyVector vChar;
    public static MyVector vMob;
    public static String[] skillNames;

    static {
        Static.regClass(941);
        cinitclone();
    }

    public static void cinitclone() {
        vChar = new MyVector();
        vMob = new MyVector();
        skillNames = new String[128];
    }

    public static void clears() {
        vChar = null;
        vMob = null;
        skillNames = null;
    }

    /** Asks the server for data of the kind (the fight center is kind 3). */
    public static void request(int kind, int a, int b) {
        app.taldanex.Service.getInstance().request(kind, a, b);
    }
}

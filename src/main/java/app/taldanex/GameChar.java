/*
 * Holds the player's character as a static singleton, plus static auto-play switches that the hunt
 * task reads on every tick. moveTo changes the singleton's position locally and reports it to the
 * server. selectSkill only records a key. cinitclone must have run, and not been followed by
 * clears(), before myChar() or moveTo is used, because clears() sets the singleton to null.
 */
package app.taldanex;

import d.Static;

/** A character; myChar() is the player's own. The statics are the auto-play options. */
public final class GameChar {
    public static boolean autoBuff;
    public static boolean autoSwitchSkill;
    public static boolean useBuffAlone;
    public static boolean allowSpecialSkill;
    public static boolean healWhenLow;
    /** Percent of max HP under which heal and HP buffs are used. */
    public static int hpThreshold;
    /** When the walk started by the last moveTo ends. */
    public static long walkEnd;
    /**
     * The single player character returned by myChar() and moved by moveTo.
     */
    private static GameChar me;
    public int charId;
    public int hp;
    public int maxHp;
    public int cx;
    public int cy;
    public int skillKey;
    public Template charClass = new Template();
    public Mob mobFocus;
    public MyVector party;
    public MyVector skills = new MyVector();
    public MyVector effects = new MyVector();
    public Item[] items;

    static {
        Static.regClass(901);
        cinitclone();
    }

    /**
     * Gives a fresh character with every auto option off and a 50 percent HP threshold.
     */
    public static void cinitclone() {
        me = new GameChar();
        autoBuff = autoSwitchSkill = useBuffAlone = allowSpecialSkill = healWhenLow = false;
        hpThreshold = 50;
        walkEnd = 0L;
    }

    public static void clears() {
        // Unlike cinitclone, this leaves me null and hpThreshold 0, so moveTo needs cinitclone to
        // run again before it can be called.
        me = null;
        autoBuff = autoSwitchSkill = useBuffAlone = allowSpecialSkill = healWhenLow = false;
        hpThreshold = 0;
        walkEnd = 0L;
    }

    public static GameChar myChar() {
        return me;
    }

    /** Walks the player's character to (x, y) and tells the server; the walk takes 500 ms. */
    public static void moveTo(int x, int y) {
        // The position is set locally before the server is told, so code that runs later in the
        // same tick already sees the new coordinates.
        me.cx = x;
        me.cy = y;
        // Records only when the walk should end; the walk itself is not timed here.
        walkEnd = System.currentTimeMillis() + 500L;
        Service.getInstance().move(x, y);
    }

    /** Puts the skill on the skill key the player sees as selected. */
    public final void selectSkill(int key, int flags) {
        skillKey = key;
    }
}

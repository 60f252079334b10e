package d.auto;

import app.taldanex.GameChar;
import d.Static;

/** The group request that Helper applies: where to stand, the value, and the request sent. */
public final class Settings {
    public static boolean waiting;
    public static boolean started;
    public static int targetX;
    public static int targetY;
    public static int targetValue;
    public static int moveMode;
    public static String text;
    public static Settings request;
    public int code;
    public int amount;
    public boolean active;

    static {
        Static.regClass(934);
        cinitclone();
    }

    public static void cinitclone() {
        request = new Settings();
        moveMode = -1;
    }

    public static void clears() {
        request = null;
        waiting = started = false;
        targetX = targetY = targetValue = moveMode = 0;
        text = null;
    }

    public static void setText(String value) {
        text = value;
    }

    /** Walks the character to the target point. */
    public static void setTarget(int x, int y) {
        GameChar.moveTo(x, y);
    }
}

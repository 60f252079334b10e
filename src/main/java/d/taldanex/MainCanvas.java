package d.taldanex;

import d.Static;

/** Input state and view size of the game screen, read by the soft-key bar. */
public final class MainCanvas {
    public static int screenWidth;
    public static int screenHeight;
    /** A slot stays down from its key press until a soft key has fired on it. */
    public static boolean[] keyDown;
    /** Slots pressed since the last update. */
    public static boolean[] keyPressed;
    public static boolean keyEvent;
    public static boolean keyRepeat;
    /** A pointer press waiting for the next update, at pointerX, pointerY. */
    public static boolean pointerDown;
    public static int pointerX;
    public static int pointerY;

    static {
        Static.regClass(312);
        cinitclone();
    }

    public static void cinitclone() {
        keyDown = new boolean[16];
        keyPressed = new boolean[16];
        screenWidth = screenHeight = pointerX = pointerY = 0;
        keyEvent = keyRepeat = pointerDown = false;
    }

    public static void clears() {
        keyDown = keyPressed = null;
    }

    public static void clearKeys() {
        for (int i = 0; i < keyPressed.length; i++) {
            keyPressed[i] = false;
        }
    }

    /** Ends the frame: a pointer press is seen by one update only. */
    public static void reset() {
        pointerDown = false;
    }
}

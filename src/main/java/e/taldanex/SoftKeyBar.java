/*
 * Base soft-key bar with up to three keys, driven by GameScreen. handle turns raw key codes into
 * keypad flags in Screen, update fires the keys whose flag is set or whose area the pointer hit,
 * and paint draws the bar through Hud. All indices and booleans come from the static codes table,
 * so cinitclone must run before any of these. The hit areas that update tests are stored by paint,
 * so a tap only works on a key that has already been painted. update also ends the frame by
 * clearing the held keys and the pointer press.
 */
package e.taldanex;

import e.Static;

public abstract class SoftKeyBar {

    /**
     * Left key, set to Chat by GameScreen.
     */
    public SoftKey first;
    /**
     * Middle key, which GameScreen leaves null.
     */
    public SoftKey second;
    /**
     * Right key. SoftKey.fire treats whatever key is here as the menu key.
     */
    public SoftKey third;

    static {
        Static.regClass(75);
        cinitclone();
    }

    // Maps key codes onto the keypad indices 2, 8, 5, 12 and 13.
    public void handle(int code) {

        // Every recognised code marks its index both held and pressed, because codes[2] is 1. Each
        // index has two codes, e.g. -5 and 10 both set index 5. Other codes change nothing.
        switch (code) {

            case -39:
            case -2:

                // -39 and -2 set index 8, which update never reads, so these codes fire no key.
                Screen.keyHeld[codes[1]] = (codes[2] != 0);
                Screen.keyPressed[codes[1]] = (codes[2] != 0);
                break;

            case -38:
            case -1:

                // -38 and -1 set index 2, which update also never reads.
                Screen.keyHeld[codes[3]] = (codes[2] != 0);
                Screen.keyPressed[codes[3]] = (codes[2] != 0);
                break;

            case -22:
            case -7:

                // -22 and -7 set index 13, the flag that fires the third key.
                Screen.keyHeld[codes[4]] = (codes[2] != 0);
                Screen.keyPressed[codes[4]] = (codes[2] != 0);
                break;

            case -21:
            case -6:

                // -21 and -6 set index 12, the flag that fires the first key.
                Screen.keyHeld[codes[5]] = (codes[2] != 0);
                Screen.keyPressed[codes[5]] = (codes[2] != 0);
                break;

            case -5:
            case 10:

                // -5 and 10 set index 5, the flag that fires the second key.
                Screen.keyHeld[codes[6]] = (codes[2] != 0);
                Screen.keyPressed[codes[6]] = (codes[2] != 0);
                break;

            default:
                break;
        }

    }

    public void paint(GraphicsWrapper g) {
        // Cancels the current translation so the clip below starts at the screen origin.
        g.translate(-g.getScaledTranslateX(), -g.getScaledTranslateY());
        // codes[0] is 0, so the clip covers the whole screen from 0, 0.
        g.setClip(codes[0], codes[0], Screen.width, Screen.height);
        // The background goes first so the labels are drawn on top of it.
        Hud.drawBackground(g);
        // Drawing the buttons also stores each key's hit rectangle for the next update.
        Hud.drawButtons(g, first, second, third);
    }

    public void update() {

        // Buttons are checked as second, first, third. Since codes[0] is 0, each hit clears its
        // own pressed flag to false before firing it, so one press fires once.
        if (second != null && (Screen.keyPressed[codes[6]] || Pointer.hits(second))) {
            Screen.keyPressed[codes[6]] = (codes[0] != 0);
            // Each fired key also clears anyPressed and repeatPending.
            Screen.anyPressed = (codes[0] != 0);
            // activeIndex is set to -1 both before and after fire, so any value fire leaves
            // there is overwritten.
            Pointer.activeIndex = codes[7];
            Screen.repeatPending = (codes[0] != 0);
            if (second != null) {
                second.fire();
            }
            Pointer.activeIndex = codes[7];
        }
        // The keys are tested one after another, so a key flag and a tap in the same frame can
        // fire more than one key in one update.
        if (first != null && (Screen.keyPressed[codes[5]] || Pointer.hits(first))) {
            Screen.keyPressed[codes[5]] = (codes[0] != 0);
            Screen.anyPressed = (codes[0] != 0);
            Pointer.activeIndex = codes[7];
            Screen.repeatPending = (codes[0] != 0);
            if (first != null) {
                first.fire();
            }
            Pointer.activeIndex = codes[7];
        }
        // Here repeatPending is cleared before activeIndex is set, the reverse of the two branches
        // above. Nothing reads either value in between, so the result is the same.
        if (third != null && (Screen.keyPressed[codes[4]] || Pointer.hits(third))) {
            Screen.keyPressed[codes[4]] = (codes[0] != 0);
            Screen.anyPressed = (codes[0] != 0);
            Screen.repeatPending = (codes[0] != 0);
            Pointer.activeIndex = codes[7];
            if (third != null) {
                third.fire();
            }
            Pointer.activeIndex = codes[7];
        }
        // Held flags are wiped after every update, while a pressed flag stays until its key fires.
        // A press for a null key therefore stays set.
        Screen.resetKeys();
        // Clearing Pointer.down here means a tap is tested against the keys in one update only.
        Screen.tick();
    }

    // Constant table used in place of literals throughout this class.
    private static int[] codes;
    /**
     * Must run before anything indexes codes.
     */
    public static void cinitclone() {
        // The eight entries hold 0 and 1 used as false and true, -1 for no active index, and the
        // keypad indices 8, 2, 13, 12 and 5 that handle and update use.
        codes = new int[8];
        codes[0] = 0;
        codes[1] = 8;
        codes[2] = 1;
        codes[3] = 2;
        codes[4] = 13;
        codes[5] = 12;
        codes[6] = 5;
        codes[7] = -1;
    }

    /**
     * Until cinitclone runs again, codes is null and any access to it throws NullPointerException.
     */
    public static void clears() {
        codes = null;
    }
}

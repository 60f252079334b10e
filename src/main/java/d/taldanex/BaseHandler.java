/*
 * Draws a full-screen frame and then up to three optional nodes. It also turns key codes into
 * pressed and down flags, and on each update ticks any node whose slot is down or that
 * Cursor.check accepts. All slot indexes and flag values come from the static codes table, so
 * cinitclone must have run since the last clears before any other method is used.
 */
package d.taldanex;

import d.Static;

import javax.microedition.lcdui.Graphics;

public abstract class BaseHandler {

    public Node first;

    public Node second;

    public Node third;

    // Lookup table for key slots and flag values
    private static int[] codes;

    static {
        Static.regClass(75);
        cinitclone();
    }

    public void draw(Graphics g) {
        // Subtracting the current offset brings the translation back to the origin, so the clip
        // and rendering work in absolute screen coordinates.
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        // codes[0] is 0, so the clip starts at (0,0) and covers the whole screen.
        g.setClip(codes[0], codes[0], MainCanvas.screenWidth, MainCanvas.screenHeight);
        Renderer.render(g);
        Renderer.render(g, this.first, this.second, this.third);
    }

    public void update() {
        // The second node is checked first, on slot codes[6] = 5. The slot and the event flags are
        // cleared before the tick so that one press fires only once.
        if (this.second != null && (MainCanvas.keyDown[codes[6]] || Cursor.check(this.second))) {
            // codes[0] != 0 evaluates to false, so each of these assignments clears its flag.
            MainCanvas.keyDown[codes[6]] = codes[0] != 0;
            MainCanvas.keyEvent = codes[0] != 0;
            Cursor.step = codes[7];
            MainCanvas.keyRepeat = codes[0] != 0;
            if (this.second != null) {
                this.second.tick();
            }

            Cursor.step = codes[7];
        }

        // The first node uses slot codes[5] = 12.
        if (this.first != null && (MainCanvas.keyDown[codes[5]] || Cursor.check(this.first))) {
            MainCanvas.keyDown[codes[5]] = codes[0] != 0;
            MainCanvas.keyEvent = codes[0] != 0;
            Cursor.step = codes[7];
            MainCanvas.keyRepeat = codes[0] != 0;
            if (this.first != null) {
                this.first.tick();
            }

            Cursor.step = codes[7];
        }

        // The third node uses slot codes[4] = 13.
        if (this.third != null && (MainCanvas.keyDown[codes[4]] || Cursor.check(this.third))) {
            MainCanvas.keyDown[codes[4]] = codes[0] != 0;
            MainCanvas.keyEvent = codes[0] != 0;
            MainCanvas.keyRepeat = codes[0] != 0;
            Cursor.step = codes[7];
            if (this.third != null) {
                this.third.tick();
            }

            Cursor.step = codes[7];
        }

        // Runs on every update, whether or not any node ticked.
        MainCanvas.clearKeys();
        MainCanvas.reset();
    }

    public static void cinitclone() {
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

    public static void clears() {
        codes = null;
    }

    // Marks the slot mapped to the given key code as pressed and down
    public void handleKey(int keyCode) {
        // Each pair of key codes maps to one slot, and codes[2] = 1 makes both flags true. For
        // example, -1 sets slot codes[3] = 2. Any other key code is ignored.
        switch(keyCode) {
        case -39:
        case -2:
            MainCanvas.keyPressed[codes[1]] = codes[2] != 0;
            MainCanvas.keyDown[codes[1]] = codes[2] != 0;
            break;
        case -38:
        case -1:
            MainCanvas.keyPressed[codes[3]] = codes[2] != 0;
            MainCanvas.keyDown[codes[3]] = codes[2] != 0;
            break;
        case -22:
        case -7:
            MainCanvas.keyPressed[codes[4]] = codes[2] != 0;
            MainCanvas.keyDown[codes[4]] = codes[2] != 0;
            break;
        case -21:
        case -6:
            MainCanvas.keyPressed[codes[5]] = codes[2] != 0;
            MainCanvas.keyDown[codes[5]] = codes[2] != 0;
            break;
        case -5:
        case 10:
            MainCanvas.keyPressed[codes[6]] = codes[2] != 0;
            MainCanvas.keyDown[codes[6]] = codes[2] != 0;
        }

    }
}

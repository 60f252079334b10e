/*
 * Keeps one shared Session made at class load; render records the frame number, then asks
 * GameApp.view to repaint so the view can draw it.
 */
package app.taldanex;

import app.Static;

/** The game session; render shows a frame of it on the view. */
public final class Session {
    private static Session current;
    /** The frame the view shows. */
    public int frame;

    static {
        Static.regClass(328);
        cinitclone();
    }

    public static void cinitclone() {
        current = new Session();
    }

    public static void clears() {
        // Until cinitclone runs again, current() returns null.
        current = null;
    }

    public static Session current() {
        return current;
    }

    public final void render(int frame) {
        this.frame = frame;
        GameApp.view.repaint();
    }
}

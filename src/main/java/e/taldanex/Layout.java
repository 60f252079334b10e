/*
 * Keeps one static anchor for icon drawing, which is centred both ways after load. clears sets it
 * to 0.
 */
package e.taldanex;

import e.Static;

import javax.microedition.lcdui.Graphics;

/**
 * Layout shared by the icon drawings.
 */
public final class Layout {
    // icons are centred on their point
    public static int anchor;

    static {
        Static.regClass(408);
        cinitclone();
    }

    public static void cinitclone() {
        anchor = Graphics.HCENTER | Graphics.VCENTER;
    }

    public static void clears() {
        anchor = 0;
    }
}

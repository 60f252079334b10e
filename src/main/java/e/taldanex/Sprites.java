/*
 * Six shared image slots for the sheets, null until other code assigns them; cinitclone and clears
 * both set every slot back to null at once.
 */
package e.taldanex;

import e.Static;

import javax.microedition.lcdui.Image;

/**
 * The sprite sheets a Machine draws from, one per mode; frames are stacked vertically.
 */
public final class Sprites {
    public static Image dotFrames, largeFrames, narrowFrames, smallFrames, smallAltFrames, mediumFrames;

    static {
        Static.regClass(403);
        cinitclone();
    }

    public static void cinitclone() {
        dotFrames = largeFrames = narrowFrames = smallFrames = smallAltFrames = mediumFrames = null;
    }

    public static void clears() {
        cinitclone();
    }
}

/*
 * Mutable holder pairing a long elapsed counter with an lcdui Image, with no behaviour.
 */
package e.taldanex;

import javax.microedition.lcdui.Image;

public final class AnimationState {
    public long elapsed;
    public Image image;
}

/*
 * Holds the Image drawn as an icon for its throttle.
 */
package e.taldanex;

import javax.microedition.lcdui.Image;

/**
 * What a Throttle belongs to; its image is the icon the throttle draws.
 */
public final class Owner {
    public Image image;
}

/*
 * Puts an alert with only the given text, and no title, image or type, on the MIDlet's display.
 */
package app.dalririx;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Display;

/** A notice: shows its text as an alert over the current screen until it is dismissed. */
public final class Alerts {
    public static void show(String text) {
        Display.getDisplay(GameMidlet.instance).setCurrent(new Alert(null, text, null, null));
    }
}

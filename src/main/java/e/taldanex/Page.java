/*
 * Wraps one Displayable so it can be shown later. show makes it the current screen of the
 * GameMidlet instance's Display.
 */
package e.taldanex;

import app.dalririx.GameMidlet;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

/** A screen that Screens keeps ready; show() puts it on the display. */
public final class Page {
    public final Displayable screen;

    public Page(Displayable screen) {
        this.screen = screen;
    }

    public final void show() {
        Display.getDisplay(GameMidlet.instance).setCurrent(screen);
    }
}

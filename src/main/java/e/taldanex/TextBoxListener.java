/*
 * Handles commands from a text entry box: an OK command passes the typed text to the owning
 * GameScreen, then any command shows the game canvas again, with full-screen mode taken from a
 * shared flag.
 */
package e.taldanex;

import e.Static;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

import app.dalririx.GameMidlet;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.TextBox;

public final class TextBoxListener implements CommandListener {
	private GameScreen owner;
	private final TextBox box;

	/**
	 * One-element flag, nonzero meaning full screen; commandAction needs cinitclone to have run
	 * since the last clears.
	 */
	private static int[] fullScreenFlag;
	
	static {
		Static.regClass(123);
		cinitclone();
	}
	
	public static void cinitclone() {
		fullScreenFlag = new int[1];
		fullScreenFlag[0] = 1;
	}

	TextBoxListener(GameScreen owner, TextBox box) {
		this.owner = owner;
		this.box = box;
	}

	/**
	 * Only the OK label submits the text; any other command just returns to the game canvas.
	 */
	public final void commandAction(Command c, Displayable d) {
		if (c.getLabel().equals(Captions.ok)) {
			owner.submit(box.getString());
		}

		Display.getDisplay(GameMidlet.instance).setCurrent(Screens.canvas);
		Screens.canvas.setFullScreenMode(fullScreenFlag[0] != 0);
		// Keeps the owner's record in step with the mode just applied to the canvas.
		owner.fullScreen = fullScreenFlag[0] != 0;
	}
	
	public static void clears() {
		fullScreenFlag = null;
	}
}

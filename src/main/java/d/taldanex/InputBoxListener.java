/*
 * Relays a text box's commands: confirmed text goes to the owner, and every command returns the
 * display to the game canvas with full-screen mode taken from a static flag.
 */
package d.taldanex;

import d.Static;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

import app.dalririx.GameMidlet;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.TextBox;

public final class InputBoxListener implements CommandListener
{
	private Owner owner;
	private final TextBox textBox;
	/**
	 * One-element holder read as a boolean, where nonzero means full screen; set to 1 when the
	 * class loads.
	 */
	private static int[] fullScreenFlag;
	
	static {
		Static.regClass(123);
		cinitclone();
	}
	
	public static void cinitclone(){
		fullScreenFlag = new int[1];
		fullScreenFlag[0] = 1;
	}
	InputBoxListener(Owner owner, TextBox textBox){
		this.owner = owner;
		this.textBox = textBox;
	}
	// Passes the entered text on when confirmed, then returns to the game canvas.
	public final void commandAction(Command command, Displayable d){
		if(( command.getLabel()).equals(Labels.confirm))
			owner.onInput(textBox.getString());
		// Runs for any command, including non-confirm ones, so the canvas always comes back.
		Display.getDisplay(GameMidlet.instance).setCurrent(Screens.canvas);
		Screens.canvas.setFullScreenMode(fullScreenFlag[0] != 0);
		owner.fullScreen = fullScreenFlag[0] != 0;
	}
	public static void clears() {
		fullScreenFlag=null;
	}	
	
}

/*
 * Abstract screen contract: subclasses supply the per-tick update, drawing onto an LCDUI Graphics,
 * and handlers for pointer press, drag, release and key events.
 */
package app.taldanex;

import javax.microedition.lcdui.Graphics;

public abstract class GameScreen
{
	protected abstract void onPress(int x, int y);
	protected abstract void update();
	protected abstract void onDrag(int x, int y);
	protected abstract void onKeyPress(int keyCode);
	protected abstract void render(Graphics g);
	protected abstract void onRelease(int x, int y);
	protected abstract void onKeyRelease(int keyCode);
}

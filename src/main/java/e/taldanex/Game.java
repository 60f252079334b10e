/*
 * Contract between GameCanvas and a game screen: one tick per loop step, a paint with the host
 * Graphics, and the host key and pointer events passed through.
 */
package e.taldanex;

import javax.microedition.lcdui.Graphics;

/**
 * The game screen that GameCanvas drives: its loop ticks it, and the host's paint, key and
 * pointer calls reach it through the canvas.
 */
public interface Game {

	void tick();

	void paint(Graphics g);

	void keyPressed(int keyCode);

	void keyReleased(int keyCode);

	void pointerPressed(int x, int y);

	void pointerDragged(int x, int y);

	void pointerReleased(int x, int y);
}

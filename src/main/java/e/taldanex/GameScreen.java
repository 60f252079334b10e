/*
 * Base game screen that puts a Chat soft key on the left and a Menu key on the right of a
 * SoftKeyBar. keyPressed and pointerPressed only record input into Screen and Pointer, so a key
 * acts on the next tick. tick then refreshes Screen's size from the canvas and lets the bar fire
 * keys. A fired left key calls openInput, which swaps the display to a TextBox that starts with
 * the current text; TextBoxListener hands the result back through submit. paint draws the text,
 * any wait lines and then the bar on top.
 */
package e.taldanex;

import app.dalririx.GameMidlet;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;

/**
 * A game screen with the soft-key bar: keys and pointer presses reach the bar, whose left key
 * opens a text box (the confirmed text comes back through submit) and whose right key the menu.
 */
public abstract class GameScreen implements Game {
    /** Whether the canvas is in full screen; cleared while the text box is shown. */
    public boolean fullScreen = true;
    public String text = "";
    public SoftKeyBar keys = new SoftKeyBar() {
    };

    public GameScreen() {
        // second stays null, so the middle key is neither drawn nor fired.
        keys.first = new SoftKey(Captions.chat, this);
        keys.third = new SoftKey(Captions.menu, this);
    }

    /** Takes the text confirmed in the text box. */
    public void submit(String text) {
        this.text = text;
    }

    public void tick() {
        // The size is refreshed before keys.update, and Hud lays out the key areas from it when it
        // paints.
        Screen.width = GameCanvas.getInstance().getScreenWidth();
        Screen.height = GameCanvas.getInstance().getScreenHeight();
        keys.update();
    }

    public void paint(Graphics g) {
        g.setColor(0xFFFFFF);
        g.drawString(text, 2, 20, Graphics.LEFT | Graphics.TOP);
        String[] wait = WaitMessage.getInstance().lines;
        // A null lines array draws nothing. Line i goes at y 40 + 20 * i, so the third line sits
        // at 80.
        for (int i = 0; wait != null && i < wait.length; i++) {
            g.drawString(wait[i], Screen.width / 2, 40 + 20 * i, Graphics.HCENTER | Graphics.TOP);
        }
        // The bar is painted last so it sits above the text. Painting it also stores the key hit
        // areas that the next update tests.
        keys.paint(new GraphicsWrapper(g));
    }

    public void keyPressed(int keyCode) {
        // The bar only sets flags here. The key fires on the next tick, when SoftKeyBar.update
        // also clears anyPressed.
        Screen.anyPressed = true;
        keys.handle(keyCode);
    }

    public void pointerPressed(int x, int y) {
        // The press counts for one update only, since Screen.tick clears down at the end of it.
        Pointer.x = x;
        Pointer.y = y;
        Pointer.down = true;
    }

    /** Opens a text box titled with the label, holding the last text. */
    public final void openInput(String label) {
        // The box allows at most 40 characters and starts with the last submitted text.
        TextBox box = new TextBox(label, text, 40, TextField.ANY);
        box.addCommand(new Command(Captions.ok, Command.OK, 1));
        box.addCommand(new Command(Captions.back, Command.BACK, 1));
        box.setCommandListener(new TextBoxListener(this, box));
        // The canvas is recorded so the text box has somewhere to return to.
        Screens.canvas = GameCanvas.getInstance();
        fullScreen = false;
        Display.getDisplay(GameMidlet.instance).setCurrent(box);
    }
}

/*
 * Keeps the chat text in a StringBuffer that setText, removeChar and getText edit directly. open()
 * puts a MIDP TextBox on the display and makes this object its command listener. commandAction
 * then copies the box's text back on OK and switches the display to GameApp.view. The label, mode
 * and maxLength fields must be set before open(), because the box is built from them.
 */
package app.taldanex;

import app.dalririx.GameMidlet;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;

/** The chat line: its text, and on touch screens a text box to type it in. */
public final class Handler implements CommandListener {
    public String label;
    public String defaultText;
    public int x;
    public int y;
    public int width;
    public boolean enabled;
    public int mode;
    public int maxLength;
    public InputListener listener;
    /**
     * The only copy of the line. getText returns a new String each time, so callers never hold the
     * buffer itself.
     */
    private final StringBuffer text = new StringBuffer();
    private TextBox box;

    public final void setListener(InputListener listener) {
        this.listener = listener;
    }

    public final void setInputMode(int mode) {
        this.mode = mode;
    }

    public final void setMaxLength(int n) {
        maxLength = n;
    }

    public final String getText() {
        return text.toString();
    }

    public final void setText(String s) {
        // Clearing before appending replaces the text rather than adding to it.
        text.setLength(0);
        text.append(s);
    }

    public final void removeChar() {
        // The guard makes removing a character from an empty line do nothing.
        if (text.length() > 0) {
            text.setLength(text.length() - 1);
        }
    }

    /** Shows a text box with the line over the view. */
    public final void open() {
        // A new box is built on every open(). MIDP throws IllegalArgumentException if maxLength is
        // zero or less, or if the current text is longer than maxLength.
        box = new TextBox(label, getText(), maxLength, mode);
        box.addCommand(new Command(d.taldanex.Labels.confirm, Command.OK, 1));
        box.addCommand(new Command(d.taldanex.Labels.back, Command.BACK, 1));
        box.setCommandListener(this);
        // The display switches to the box, and this object receives its commands from then on.
        Display.getDisplay(GameMidlet.instance).setCurrent(box);
    }

    /** OK takes the typed line; any command returns to the view. */
    public final void commandAction(Command c, Displayable d) {
        if (c.getCommandType() == Command.OK) {
            // Only an OK command copies the box's text in. BACK leaves the earlier text unchanged.
            setText(box.getString());
        }
        // Every command returns to GameApp.view, including OK.
        Display.getDisplay(GameMidlet.instance).setCurrent(GameApp.view);
    }
}

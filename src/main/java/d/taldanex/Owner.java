package d.taldanex;

import app.dalririx.GameMenu;
import app.dalririx.GameMidlet;
import app.taldanex.Console;
import app.taldanex.Link;
import app.taldanex.Panel;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;

/**
 * The game screen that the copy-A canvas drives: keys and pointer presses go to its soft-key
 * bar, whose left key opens a text box (the confirmed text comes back through onInput) and whose
 * right key the menu.
 */
public final class Owner implements Listener {
    /** Whether the canvas is in full screen; cleared while the text box is shown. */
    public boolean fullScreen = true;
    public String text = "";
    public BaseHandler keys = new BaseHandler() {
    };

    public Owner() {
        keys.first = new Node(Labels.chat, 0, this);
        keys.third = new Node(Labels.menu, 1, this);
    }

    public final void pressKey(int k) {
        MainCanvas.keyEvent = true;
        keys.handleKey(k);
    }

    /** A soft key fires on its press, so a release changes nothing. */
    public final void releaseKey(int k) {
    }

    public final void pressPointer(int x, int y) {
        dragPointer(x, y);
        MainCanvas.pointerDown = true;
    }

    public final void dragPointer(int x, int y) {
        MainCanvas.pointerX = x;
        MainCanvas.pointerY = y;
    }

    public final void releasePointer(int x, int y) {
        dragPointer(x, y);
    }

    public final void update() {
        MainCanvas.screenWidth = Screens.canvas.getViewWidth();
        MainCanvas.screenHeight = Screens.canvas.getViewHeight();
        keys.update();
        // the auto-play runners and the tasks that run themselves tick once a frame
        d.auto.TaskManager.tick();
        d.auto.Scheduler.tick();
        d.tools.EntityRegistry.refresh();
        app.task.AutoState.tick();
        d.core.AutoPlay.tick();
        Base.tick();
        Screens.canvas.repaint();
    }

    public final void render(Graphics g) {
        g.setColor(0);
        g.fillRect(0, 0, MainCanvas.screenWidth, MainCanvas.screenHeight);
        g.setColor(0xFFFFFF);
        g.drawString(text, 2, 2, Graphics.LEFT | Graphics.TOP);
        String[] wait = app.taldanex.Display.getInstance().waitLines;
        for (int i = 0; wait != null && i < wait.length; i++) {
            g.drawString(wait[i], MainCanvas.screenWidth / 2, 40 + 20 * i, Graphics.HCENTER | Graphics.TOP);
        }
        // the console: the chain's last five lines up to the one it shows
        Link chain = Panel.current().chain().entries;
        for (int i = 0; i < 5 && Console.line - i >= 0; i++) {
            g.drawString((String) chain.elementAt(Console.line - i), 2, 90 - 14 * i, Graphics.LEFT | Graphics.TOP);
        }
        keys.draw(g);
    }

    /** A soft key fired: the right key (id 1) opens the menu, the left the text box titled with its label. */
    public final void onEvent(int id, Object node) {
        if (id == 1) {
            new GameMenu(Screens.canvas);
            return;
        }
        TextBox box = new TextBox(((Node) node).label, text, 40, TextField.ANY);
        box.addCommand(new Command(Labels.confirm, Command.OK, 1));
        box.addCommand(new Command(Labels.back, Command.BACK, 1));
        box.setCommandListener(new InputBoxListener(this, box));
        fullScreen = false;
        Display.getDisplay(GameMidlet.instance).setCurrent(box);
    }

    /** Takes the Chat box's text; the chat input passes it on to the console's chain. */
    public final void onInput(String s) {
        text = s;
        app.taldanex.Player chat = app.taldanex.Player.getInstance();
        chat.handler.setText(s);
        chat.handle(TextField.ANY, Console.view(), Labels.chat);
        chat.buffer.press();
    }
}

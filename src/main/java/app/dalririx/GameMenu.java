/*
 * Shows a list of thirty entries and routes each pick: 0 to 13 open a form, 14 only shows the game
 * screens, and 15 to 29 start or flag a task. Entries 22, 23, 28 and 29 first open a numeric box
 * whose value becomes the task's argument. Back, or a number that will not parse, returns to the
 * screen the menu came from.
 */
package app.dalririx;

import app.taldanex.HuntTask;
import d.auto.TaskManager;
import d.core.AutoPlay;
import d.taldanex.Base;
import d.taldanex.BattleScreen;
import d.taldanex.CleanupTask;
import d.taldanex.Game;
import d.taldanex.PollTask;
import d.taldanex.Walker;
import d.tools.EntityRegistry;
import e.automation.Pacer;
import e.core.Scheduler;
import e.task.ProtocolCodec;
import e.taldanex.Captions;
import e.taldanex.TaldaNexCodes;
import e.taldanex.Worker;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;

/**
 * The game screens' right soft-key menu: an entry opens a settings form, shows copy A's game
 * screen, or starts an auto task on its runner (copy A's with its screen), asking first for a
 * number it needs; Back returns to the screen it came from.
 */
public final class GameMenu implements CommandListener {
    private final Displayable from;
    private final List list;
    private TextBox box;

    public GameMenu(Displayable from) {
        this.from = from;
        list = new List(Captions.menu, List.IMPLICIT, new String[] {"A Main menu", "A Record menu",
                "A Options", "A Screen options", "A Settings", "A Config settings", "A UI options",
                "A Record edit", "B Menu", "B Record", "B Save", "B Settings", "B UI options",
                "B UI settings", "A Game screen", "A Hunt", "A Group helper", "A Choices",
                "A Validator", "A Quest", "A Battle", "A Combine", "A Poll", "A Cleanup",
                "A Walker", "B Pacer", "B Codec", "B Level task", "B Worker", "B Scene"}, null);
        list.addCommand(new Command(Captions.back, Command.BACK, 1));
        list.setCommandListener(this);
        show(list);
    }

    public final void commandAction(Command c, Displayable d) {
        int i = list.getSelectedIndex();
        // These four entries need a number, so selection opens the box instead of running; the
        // list keeps its selection, which the OK branch reads again.
        if (c == List.SELECT_COMMAND && (i == 22 || i == 23 || i == 28 || i == 29)) {
            // At most six characters under NUMERIC, so parseInt never overflows; an empty box
            // throws and sends the user back.
            box = new TextBox(list.getString(i), "", 6, TextField.NUMERIC);
            box.addCommand(new Command(Captions.ok, Command.OK, 1));
            box.addCommand(new Command(Captions.back, Command.BACK, 1));
            box.setCommandListener(this);
            show(box);
        } else if (c == List.SELECT_COMMAND) {
            run(i, 0);
        } else if (d == box && c.getCommandType() == Command.OK) {
            try {
                run(i, Integer.parseInt(box.getString()));
            } catch (NumberFormatException empty) {
                show(from);
            }
        } else {
            // Back on either the list or the box returns to the screen the menu was opened from.
            show(from);
        }
    }

    /**
     * Forms in cases 0 to 13 return at once and stay shown; every other index, including 14 and
     * any unmatched one, reaches the screen switch below.
     */
    private void run(int i, int n) {
        switch (i) {
            case 0: show(new d.menu.MainMenu().form); return;
            case 1: show(new d.menu.RecordMenu().form); return;
            case 2: show(new d.options.OptionsScreen().menuForm); return;
            case 3: show(new d.screens.OptionsScreen().form); return;
            case 4: show(new d.settings.SettingsScreen().mainForm); return;
            case 5: show(new d.config.SettingsScreen().mainForm); return;
            case 6: show(new d.ui.OptionsScreen().mainForm); return;
            case 7: show(new d.ui.RecordEditForm().form); return;
            case 8: show(new e.menu.MenuScreen().menuForm); return;
            case 9: show(new e.options.RecordScreen().form); return;
            case 10: show(new e.settings.SaveScreen().form); return;
            case 11: show(new e.settings.SettingsScreen().menuForm); return;
            case 12: show(new e.ui.OptionsScreen().form); return;
            case 13: show(new e.ui.SettingsScreen().form); return;
            case 15: new HuntTask(); break;
            case 16: TaskManager.add(new d.auto.Helper()); break;
            case 17: d.auto.Scheduler.active = true; break;
            case 18: TaskManager.add(new d.auto.Validator()); break;
            case 19: TaskManager.add(new Game()); break;
            case 20: AutoPlay.current = new BattleScreen(); break;
            case 21: combine(d.taldanex.Player.current().bag); break;
            case 22: new Thread(new PollTask(n)).start(); break;
            case 23:
                // Raised before the thread starts, so the flag is up before any of the task's work
                // runs.
                d.taldanex.GameState.busy = true;
                new Thread(new CleanupTask(n)).start();
                break;
            case 24: Base.current = new Walker(); break;
            case 25: Pacer.running = true; break;
            case 26:
                ProtocolCodec codec = new ProtocolCodec();
                codec.reset();
                Scheduler.add(codec);
                break;
            case 27: new TaldaNexCodes(); break;
            case 28: Scheduler.add(new Worker(n)); break;
            // Sets GameState.busy and loads the scene on its own thread; SceneLoader clamps n into
            // the list.
            case 29: SceneList.open(n); break;
        }
        // Splits the list by copy: A entries switch to the game screens, while B entries from 25
        // on go back to where the menu opened.
        if (i < 25) {
            d.taldanex.Screens.show();
        } else {
            show(from);
        }
    }

    /** Combines into the bag item in the slot the player picked. */
    private static void combine(app.taldanex.Item[] bag) {
        // Registers an item only when the picked slot lies before the bag's end; slot 3 of a
        // 3-item bag registers nothing.
        if (app.taldanex.Controller.selectedIndex < bag.length) {
            EntityRegistry.register(bag[app.taldanex.Controller.selectedIndex]);
        }
    }

    private static void show(Displayable screen) {
        Display.getDisplay(GameMidlet.instance).setCurrent(screen);
    }
}

/*
 * Each test opens one settings form class by reflection and checks the whole save cycle. It fills
 * the text fields and choice groups in form order and fires the form's own Command. It then checks
 * the record count, the notice Alert, the reopened values and the static fields that the class
 * loads. current() waits until the display has taken earlier screen changes, field() finds the
 * Form and the Commands inside a screen object, and save() strings the steps together for each
 * form.
 */
package forms;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.TextField;
import javax.microedition.rms.RecordStore;

import org.junit.BeforeClass;
import org.junit.Test;

import e.taldanex.GameCanvas;
import support.Emulator;

/** The 14 settings forms in the emulator, with in-memory record stores. */
public class FormsTest {

    /**
     * A single Display for the test MIDlet is shared by all tests and set once in up().
     */
    static Display display;

    @BeforeClass
    public static void up() {
        display = Display.getDisplay(Emulator.midlet());
    }

    /** Waits until the display has handled what was set before, then returns its screen. */
    static Displayable current() throws Exception {
        // callSerially runs after the events queued before it, so once the latch drops, an earlier
        // setCurrent has taken effect; if it has not after 5 s the test fails.
        final CountDownLatch done = new CountDownLatch(1);
        display.callSerially(done::countDown);
        assertTrue(done.await(5, TimeUnit.SECONDS));
        return display.getCurrent();
    }

    /**
     * Returns the first declared field whose value has the given type, and when commandType is 0
     * or more its Command type must also match; getDeclaredFields has no fixed order, so two
     * matching fields make the choice uncertain. If nothing matches it throws an AssertionError
     * naming the type.
     */
    static Object field(Object o, Class<?> type, int commandType) throws Exception {
        for (Field f : o.getClass().getDeclaredFields()) {
            f.setAccessible(true);
            Object v = f.get(o);
            // The cast to Command runs only when commandType is set, so that case is meant for
            // type Command.class.
            if (type.isInstance(v) && (commandType < 0 || ((Command) v).getCommandType() == commandType)) {
                return v;
            }
        }
        throw new AssertionError(type);
    }

    /** Builds the form of class c with its stored values, fills texts and choices, and runs a command. */
    static Form open(Class<?> c, String[] texts, int[] choices, int command) throws Exception {
        // The static cinitclone runs before every instance is built, and save calls it once more
        // at its end before the caller reads the settings statics.
        c.getMethod("cinitclone").invoke(null);
        // newInstance needs a no-argument constructor that this class can reach.
        Object screen = c.newInstance();
        Form form = (Form) field(screen, Form.class, -1);
        display.setCurrent(form);
        assertSame(form, current());
        // i walks all items, t counts text fields and k counts choice groups, so texts and choices
        // must be in form order and as long as the form needs; a null entry in texts leaves that
        // field as built, and a null array leaves every item of that kind alone.
        for (int i = 0, t = 0, k = 0; i < form.size(); i++) {
            Item item = form.get(i);
            if (item instanceof TextField && texts != null) {
                String text = texts[t++];
                if (text != null) {
                    ((TextField) item).setString(text);
                }
            } else if (item instanceof ChoiceGroup && choices != null) {
                ((ChoiceGroup) item).setSelectedIndex(choices[k++], true);
            }
        }
        // Command type constants are positive, so 0 means open only and fire nothing.
        if (command > 0) {
            ((CommandListener) screen).commandAction((Command) field(screen, Command.class, command), form);
        }
        return form;
    }

    static int records(String store) throws Exception {
        // Opening with create set to true makes a missing store count as 0 records; it also leaves
        // an empty store behind.
        RecordStore rs = RecordStore.openRecordStore(store, true);
        int n = rs.getNumRecords();
        rs.closeRecordStore();
        return n;
    }

    /**
     * The exception is swallowed because deleting a store that does not exist is expected here.
     */
    static void clear(String store) {
        try {
            RecordStore.deleteRecordStore(store);
        } catch (Exception none) {
        }
    }

    /**
     * Save on the untouched form adds record 1; Save with the typed values overwrites it and shows
     * the notice over the main screen; the next class load reads the record and a reopened form
     * shows the typed texts and choices; Save with its number fields emptied keeps every value.
     * The caller then checks the settings class.
     */
    static void save(Class<?> c, String store, String[] texts, int[] choices) throws Exception {
        // Every save starts from a deleted store, so two classes that share one store name do not
        // affect each other's tests.
        clear(store);
        open(c, null, null, Command.OK);
        assertEquals(1, records(store));
        // After the second Save the count is still 1, so Save replaces record 1 instead of adding
        // a record.
        open(c, texts, choices, Command.OK);
        assertEquals(1, records(store));
        Displayable shown = current();
        assertTrue(shown instanceof Alert);
        assertEquals("24B3DE121057F2900155AAF6D18E8644480106A4905A59100BB6DA0957", ((Alert) shown).getString());
        // nextDisplayable is read with get(null), so in the emulator's Alert it is a static field;
        // the check shows that dismissing the notice returns to the game canvas.
        Field next = Alert.class.getDeclaredField("nextDisplayable");
        next.setAccessible(true);
        assertSame(GameCanvas.getInstance(), next.get(null));
        Form again = open(c, null, null, 0);
        String[] blanks = new String[texts.length];
        for (int i = 0, t = 0, k = 0; i < again.size(); i++) {
            if (again.get(i) instanceof TextField) {
                TextField field = (TextField) again.get(i);
                // Texts are compared after trim, so " Ann " is expected to reopen as "Ann".
                assertEquals(texts[t].trim(), field.getString());
                // Number fields get "" and other fields get null, so the final Save empties only
                // the number fields and leaves every other value as it was.
                blanks[t++] = (field.getConstraints() & TextField.CONSTRAINT_MASK) == TextField.NUMERIC ? "" : null;
            } else if (again.get(i) instanceof ChoiceGroup) {
                assertEquals(choices[k++], ((ChoiceGroup) again.get(i)).getSelectedIndex());
            }
        }
        open(c, blanks, null, Command.OK);
        c.getMethod("cinitclone").invoke(null);
    }

    static String[] s(String... v) {
        return v;
    }

    static int[] n(int... v) {
        return v;
    }

    @Test
    public void dMainMenu() throws Exception {
        save(d.menu.MainMenu.class, "3B101A12406B70451C1A27135559", s("3000"), n(1));
        assertEquals(3000L, d.config.Settings.numberValue);
        assertEquals(1, d.config.Settings.choiceValue);
    }

    @Test
    public void dRecordMenu() throws Exception {
        // The padded " Ann " checks that the stored name is trimmed.
        save(d.menu.RecordMenu.class, "3B101A12406B775904010B157940545D", s(" Ann "), n(1));
        assertEquals(1, d.data.Settings.savedOption);
        assertEquals("Ann", d.data.Settings.savedText);
    }

    @Test
    public void dOptionsScreen() throws Exception {
        save(d.options.OptionsScreen.class, "3B101A12406B70451C1A3E08595A45", s("77"), n(3));
        assertEquals(3, d.config.Settings.selectedMode);
        assertEquals(77, d.config.Settings.value);
    }

    @Test
    public void dScreensOptionsScreen() throws Exception {
        save(d.screens.OptionsScreen.class, "3B101A12406B7F66203B", s("34", "56"), n(1));
        assertEquals(1, d.settings.GameSettings.selectedOption);
        assertEquals(34, d.settings.GameSettings.firstValue);
        assertEquals(56, d.settings.GameSettings.secondValue);
    }

    @Test
    public void dSettingsScreen() throws Exception {
        save(d.settings.SettingsScreen.class, "3B101A12406B705E0B1C0B094462585C04140902", s("41", "42", "Ann"), n(1));
        assertEquals(41, d.menu.Menus.first);
        assertEquals(42, d.menu.Menus.second);
        assertEquals(1, d.menu.Menus.third);
        assertEquals("Ann", d.menu.Menus.hint);
    }

    @Test
    public void dConfigSettingsScreen() throws Exception {
        // 1234567890 still fits in an int, so the largest field is checked near that bound without
        // overflowing.
        save(d.config.SettingsScreen.class, "3B101A12406B70441C100003515A5255", s("1234567890", "12", "34"), n(1));
        assertEquals(1, d.config.GameConfig.optionIndex);
        assertEquals(1234567890, d.config.GameConfig.primaryValue);
        assertEquals(12, d.config.GameConfig.secondaryValue);
        assertEquals(34, d.config.GameConfig.tertiaryValue);
    }

    @Test
    public void dUiOptionsScreen() throws Exception {
        // This form has two choice groups, both set to 1, after its single text field.
        save(d.ui.OptionsScreen.class, "3B101A12406B794506012C084347", s("Ann"), n(1, 1));
        assertEquals(1, d.settings.GameSettings.firstOption);
        assertEquals(1, d.settings.GameSettings.secondOption);
        assertEquals("Ann", d.settings.GameSettings.name);
    }

    @Test
    public void dRecordEditForm() throws Exception {
        // A null choices array suits a form that has only text fields.
        save(d.ui.RecordEditForm.class, "3B101A12406B7345113C1A025D", s("5", "6", "7"), null);
        assertEquals(5, d.config.Settings.pressedSL1);
        assertEquals(6, d.config.Settings.pressedSL2);
        assertEquals(7, d.config.Settings.pressedSL3);
    }

    @Test
    public void eMenuScreen() throws Exception {
        // This test uses the same store name as dRecordMenu, and save clears it first.
        save(e.menu.MenuScreen.class, "3B101A12406B775904010B157940545D", s("Ann"), n(1));
        assertEquals(1, e.config.Settings.mapNum);
        assertEquals("Ann", e.config.Settings.name);
    }

    @Test
    public void eRecordScreen() throws Exception {
        save(e.options.RecordScreen.class, "3B101A12406B70451C1A27135559", s("3000"), n(1));
        assertEquals(3000L, e.core.GameConfig.delayMs);
        assertEquals(1, e.core.GameConfig.mode);
    }

    @Test
    public void eSaveScreen() throws Exception {
        save(e.settings.SaveScreen.class, "3B101A12406B7345113C1A025D", s("5", "6", "7"), null);
        assertEquals(5, e.core.GameConfig.valueOne);
        assertEquals(6, e.core.GameConfig.valueTwo);
        assertEquals(7, e.core.GameConfig.valueThree);
    }

    @Test
    public void eSettingsScreen() throws Exception {
        save(e.settings.SettingsScreen.class, "3B101A12406B775C01053E0E534044420D", s("7", "250"), n(1));
        assertEquals(1, e.config.Config.mode);
        assertEquals(7, e.config.Config.minValue);
        assertEquals(250, e.config.Config.maxValue);
    }

    @Test
    public void eUiOptionsScreen() throws Exception {
        save(e.ui.OptionsScreen.class, "3B101A12406B794506012C084347", s("Ann"), n(1, 1));
        assertEquals(1, e.data.GameData.firstOption);
        assertEquals(1, e.data.GameData.secondOption);
        assertEquals("Ann", e.data.GameData.playerName);
    }

    @Test
    public void eUiSettingsScreen() throws Exception {
        save(e.ui.SettingsScreen.class, "3B101A12406B70451C1A3E08595A45", s("88"), n(4));
        assertEquals(4, e.core.GameConfig.selectedOption);
        assertEquals(88, e.core.GameConfig.numericValue);
    }

    @Test
    public void backLeavesStoreUntouchedAndShowsMainScreen() throws Exception {
        String store = "3B101A12406B7F66203B";
        clear(store);
        // EXIT is fired after typing "34" and "56"; no record is written and the canvas comes
        // back.
        open(d.screens.OptionsScreen.class, s("34", "56"), n(0), Command.EXIT);
        assertEquals(0, records(store));
        assertSame(GameCanvas.getInstance(), current());
        // 12 is the value the class holds after open with a just-deleted store, so the typed 34
        // was never applied.
        assertEquals(12, d.settings.GameSettings.firstValue);
        // copy B
        store = "3B101A12406B775C01053E0E534044420D";
        clear(store);
        open(e.settings.SettingsScreen.class, s("7", "250"), n(1), Command.EXIT);
        assertEquals(0, records(store));
        assertSame(GameCanvas.getInstance(), current());
        // maxValue keeps 99 although 250 was typed, for the same reason as firstValue above.
        assertEquals(99, e.config.Config.maxValue);
    }
}

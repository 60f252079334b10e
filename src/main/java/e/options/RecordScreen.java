/*
 * Loads a saved delay and mode from a record store when the class initialises, and offers a form
 * to edit and save them. The static initialiser calls cinitclone, which sets GameConfig defaults
 * and replaces them from record 1 if the store has any records. The constructor builds the form
 * from the current GameConfig values. commandAction writes the edited values back to GameConfig
 * and to the store, then returns to the main menu. Both the constructor and commandAction index
 * the shared settings array, which clears sets to null.
 */
package e.options;

import e.Static;
import e.core.GameConfig;
import app.dalririx.GameMidlet;
import app.dalririx.MainMenu;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextField;
import javax.microedition.rms.RecordStore;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;

public final class RecordScreen
        implements CommandListener {
    private static DataInputStream dataIn;
    private static DataOutputStream dataOut;
    public static ChoiceGroup choices;
    public Form form;
    /**
     * Shared constants: 500 is the field's maximum size; 2 is its constraint and the label count;
     * 1 and 0 serve as the create flag, record id, mode values and command priority; 4 and 7 are
     * command types.
     */
    private static int[] settings;
    private static ByteArrayInputStream bytesIn;
    private static RecordStore store;
    private static ByteArrayOutputStream bytesOut;
    private Command cmdSave;
    private Command cmdBack;
    private TextField valueField;

    static {
        Static.regClass(25);
        cinitclone();
    }
    /**
     * Save parses the field, picks the mode, serialises both values and stores them; Back only
     * returns to the main menu.
     */
    public final void commandAction(Command c, Displayable d) {
        if (c == this.cmdSave) {
            try {
                // The text is trimmed first, so " 1500 " stores 1500.
                GameConfig.delayMs = Long.parseLong(valueField.getString().trim());
            } catch (NumberFormatException ex) {
                // keep the previous value on empty or invalid input
            }
            // Mode becomes the selected index of the two-option group: 0 if the first option is
            // selected, otherwise 1.
            GameConfig.mode = choices.isSelected(settings[3]) ? settings[3] : settings[2];
            try {
                bytesOut = new ByteArrayOutputStream();
                dataOut = new DataOutputStream(bytesOut);
                // The record is an 8-byte long followed by a 4-byte int, 12 bytes in all, which
                // matches the read order in cinitclone.
                dataOut.writeLong(GameConfig.delayMs);
                dataOut.writeInt(GameConfig.mode);
                dataOut.flush();
                dataOut.close();
                bytesOut.flush();
                // Passing true creates the store on first use.
                store = RecordStore.openRecordStore(app.dalririx.TextDecoder.decode("3B101A12406B70451C1A27135559"), settings[2] != 0);
                byte[] data = bytesOut.toByteArray();
                bytesOut.close();
                // the first save adds the record, later saves overwrite record 1
                if (store.getNumRecords() == 0) {
                    store.addRecord(data, settings[3], data.length);
                } else {
                    store.setRecord(settings[2], data, settings[3], data.length);
                }
                store.closeRecordStore();
            } catch (Exception e) {
                // Closing again releases the store if writing failed after it was opened; the
                // inner catch absorbs a second failure.
                try {
                    store.closeRecordStore();
                } catch (Exception none) {
                }
                app.dalririx.MessageBox.show(e.toString());
                // Returning skips the switch to the main menu, so the form stays current.
                return;
            }
            Display.getDisplay(GameMidlet.instance)
                    .setCurrent(MainMenu.getScreen());
            app.dalririx.MessageBox.show(app.dalririx.TextDecoder.decode("24B3DE121057F2900155AAF6D18E8644480106A4905A59100BB6DA0957"));
        }
        if (c == this.cmdBack) {
            Display.getDisplay(GameMidlet.instance)
                    .setCurrent(MainMenu.getScreen());
        }
    }
    public static void cinitclone() {
        settings = new int[6];
        settings[0] = 500;
        settings[1] = 2;
        settings[2] = 1;
        // evaluates to 0
        settings[3] = 0x34 & (0x34 ^ -1);
        settings[4] = 4;
        settings[5] = 7;
        // The defaults stay when the store is empty. If reading fails after the long, the loaded
        // delay is kept with the default mode.
        GameConfig.delayMs = 2000;
        GameConfig.mode = settings[2];
        try {
            store = RecordStore.openRecordStore(app.dalririx.TextDecoder.decode("3B101A12406B70451C1A27135559"), settings[2] != 0);
            if (store.getNumRecords() != 0) {
                // Record ids start at 1, the id that addRecord gives the first record.
                bytesIn = new ByteArrayInputStream(store.getRecord(settings[2]));
                dataIn = new DataInputStream(bytesIn);
                GameConfig.delayMs = dataIn.readLong();
                GameConfig.mode = dataIn.readInt();
            }
            store.closeRecordStore();
        } catch (Exception ignore) {
            try {
                store.closeRecordStore();
            } catch (Exception none) {
            }
        }
    }
    public RecordScreen() {
        this.form = new Form(app.dalririx.TextDecoder.decode("3C1D07868A8B45102494D4CA40"));
        this.form.append(app.dalririx.TextDecoder.decode("8AF5CC4764D58A814831ADDE5E53"));
        // The field starts with the current delay and accepts up to 500 characters. Constraint 2
        // is TextField.NUMERIC.
        this.form.append(this.valueField = new TextField(app.dalririx.TextDecoder.decode("3C94D5D61050F28906124E0E44515C101B141B471859585C041C1D4E0A"), String.valueOf(GameConfig.delayMs), settings[0], settings[1]));
        this.form.append(app.dalririx.TextDecoder.decode("8AF5CC477DD58AAF4834020B"));
        String[] labels = new String[settings[1]];
        labels[settings[3]] = app.dalririx.TextDecoder.decode("2594D5F8107CD08AD701");
        labels[settings[2]] = app.dalririx.TextDecoder.decode("2C94D5CC5E53117B001C4E2FF3945F5848211C065E5311F4F894D4C049");
        // Type 1 is Choice.EXCLUSIVE, so only one option is selected at a time; the image array
        // holds only nulls.
        this.form.append(choices = new ChoiceGroup(null, settings[2], labels, new Image[settings[1]]));
        // The stored mode doubles as the index of the selected option.
        choices.setSelectedIndex(GameConfig.mode, true);
        this.form.addCommand(this.cmdSave = new Command(app.dalririx.TextDecoder.decode("24B3DE12"), settings[4], settings[2]));
        this.form.addCommand(this.cmdBack = new Command(app.dalririx.TextDecoder.decode("2094D5C049"), settings[5], settings[2]));
        this.form.setCommandListener(this);
    }
    /**
     * Sets every static reference to null, including the shared choice group and the settings
     * constants.
     */
    public static void clears() {
            dataIn = null;
            dataOut = null;
            choices = null;
            bytesOut = null;
            settings = null;
            bytesIn = null;
            store = null;
    }
}

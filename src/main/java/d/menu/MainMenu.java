/*
 * Builds a settings form with a numeric text field and a two-entry exclusive choice, and keeps
 * both values in a record store as one record. The static initializer puts defaults and then any
 * saved record into Settings before any form exists, and the constructor shows those values. Save
 * parses the field, writes a long then an int, and returns to the display from
 * Displayer.dispValue(). Every method reads the constants in intValues.
 */
package d.menu;

import d.config.Settings;
import d.Static;
import app.taldanex.Displayer;
import app.dalririx.GameMidlet;
import app.taldanex.MessageBox;
import app.taldanex.StringCodec;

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

public final class MainMenu implements CommandListener {

    public static ChoiceGroup choiceGroup;
    private Command cmdSave;
    private TextField textField;
    private Command cmdBack;
    public Form form;
    private static ByteArrayOutputStream byteOut;
    private static ByteArrayInputStream byteIn;
    private static DataOutputStream dataOut;
    private static DataInputStream dataIn;
    private static RecordStore recordStore;
    /**
     * Filled by cinitclone: max text size 500, entry count 2, then 1 and 0 used as indexes, record
     * id, priority and flags, then command types 4 and 7, which MIDP defines as OK and EXIT.
     */
    private static int[] intValues;

    static {
        Static.regClass(25);
        cinitclone();
    }

    public MainMenu() {
        form = new Form(StringCodec.decode("3C1D07868A8B45102494D4CA40"));
        form.append(StringCodec.decode("8AF5CC4764D58A814831ADDE5E53"));
        // Constraint 2 is TextField.NUMERIC, up to 500 characters, starting from the current
        // Settings.numberValue.
        form.append(textField = new TextField(StringCodec.decode("3C94D5D61050F28906124E0E44515C101B141B471859585C041C1D4E0A"),
                String.valueOf(Settings.numberValue), intValues[0], intValues[1]));
        form.append(StringCodec.decode("8AF5CC477DD58AAF4834020B"));
        String[] strings = new String[intValues[1]];
        strings[intValues[3]] = StringCodec.decode("2594D5F8107CD08AD701");
        strings[intValues[2]] = StringCodec.decode("2C94D5CC5E53117B001C4E2FF3945F5848211C065E5311F4F894D4C049");
        // Type 1 is Choice.EXCLUSIVE, so exactly one entry is selected; the image array holds two
        // nulls.
        form.append(choiceGroup = new ChoiceGroup(null, intValues[2], strings, new Image[intValues[1]]));
        // Settings.choiceValue must be 0 or 1, or this call throws.
        choiceGroup.setSelectedIndex(Settings.choiceValue, true);
        this.form.addCommand(cmdSave = new Command(StringCodec.decode("24B3DE12"), intValues[4], intValues[2]));
        this.form.addCommand(cmdBack = new Command(StringCodec.decode("2094D5C049"), intValues[5], intValues[2]));
        this.form.setCommandListener(this);
    }

    public final void commandAction(Command command, Displayable displayable) {
        if (command == cmdSave) {
            try {
                // Empty, non-numeric or out-of-range text leaves Settings.numberValue unchanged.
                Settings.numberValue = Long.parseLong(textField.getString().trim());
            } catch (NumberFormatException ex) {
                // keep the previous value on empty or invalid input
            }
            // First entry selected gives 0, otherwise 1.
            Settings.choiceValue = choiceGroup.isSelected(intValues[3]) ? intValues[3] : intValues[2];
            try {
                byteOut = new ByteArrayOutputStream();
                dataOut = new DataOutputStream(byteOut);
                // The record is 12 bytes, an 8-byte long then a 4-byte int, read back in this
                // order by cinitclone.
                dataOut.writeLong(Settings.numberValue);
                dataOut.writeInt(Settings.choiceValue);
                dataOut.flush();
                dataOut.close();
                byteOut.flush();
                recordStore = RecordStore.openRecordStore(StringCodec.decode("3B101A12406B70451C1A27135559"), intValues[2] != 0);
                byte[] record = byteOut.toByteArray();
                byteOut.close();
                // The first record added to a new store gets id 1, the id that setRecord and
                // getRecord use afterwards.
                if (recordStore.getNumRecords() == 0) {
                    recordStore.addRecord(record, intValues[3], record.length);
                } else {
                    recordStore.setRecord(intValues[2], record, intValues[3], record.length);
                }
                recordStore.closeRecordStore();
            } catch (Exception e) {
                try {
                    recordStore.closeRecordStore();
                } catch (Exception none) {
                }
                // On failure the error text is shown and the form stays current, though Settings
                // already hold the new values.
                MessageBox.show(e.toString());
                return;
            }
            Display.getDisplay(GameMidlet.instance).setCurrent(Displayer.dispValue());
            MessageBox.show(StringCodec.decode("24B3DE121057F2900155AAF6D18E8644480106A4905A59100BB6DA0957"));
        }
        if (command == cmdBack) {
            Display.getDisplay(GameMidlet.instance).setCurrent(Displayer.dispValue());
        }
    }

    public static void cinitclone() {
        intValues = new int[6];
        intValues[0] = 500;
        intValues[1] = 2;
        intValues[2] = 1;
        intValues[3] = 0;
        intValues[4] = 4;
        intValues[5] = 7;
        // Defaults stay if no record exists or reading fails; a read that fails after the long
        // keeps the loaded number with choice 1.
        Settings.numberValue = 2000L;
        Settings.choiceValue = intValues[2];
        // Load the saved values, if a record exists
        try {
            recordStore = RecordStore.openRecordStore(StringCodec.decode("3B101A12406B70451C1A27135559"), intValues[2] != 0);
            if (recordStore.getNumRecords() != 0) {
                byteIn = new ByteArrayInputStream(recordStore.getRecord(intValues[2]));
                dataIn = new DataInputStream(byteIn);
                Settings.numberValue = dataIn.readLong();
                Settings.choiceValue = dataIn.readInt();
            }
            recordStore.closeRecordStore();
        } catch (Exception e) {
            try {
                recordStore.closeRecordStore();
            } catch (Exception none) {
            }
        }
    }

    /**
     * The constructor and commandAction need intValues, so cinitclone must run again before either
     * is used.
     */
    public static void clears() {
        dataIn = null;
        dataOut = null;
        choiceGroup = null;
        byteOut = null;
        intValues = null;
        byteIn = null;
        recordStore = null;
    }
}

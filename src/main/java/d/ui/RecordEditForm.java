/*
 * Lets the user edit three integer settings on a form and keeps them as one record in a record
 * store. The static initializer loads defaults and then any stored record into Settings before any
 * form exists, and the constructor fills numeric text fields from those values. On save,
 * commandAction parses each field, writes the three ints as one record, stores it as record 1 and
 * returns to the main screen. Back returns to the main screen without saving. The load and save
 * paths share the static stream and store fields, and clears drops them all, including constants,
 * which the constructor and save path read.
 */
package d.ui;

import d.config.Settings;
import d.Static;
import app.dalririx.GameMidlet;
import app.taldanex.Notifier;
import app.taldanex.ScreenManager;
import app.taldanex.StringDecoder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextField;
import javax.microedition.rms.RecordStore;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;

public final class RecordEditForm implements CommandListener {

    private Command backCommand;
    private Command saveCommand;

    public Form form;
    private TextField firstField;
    private TextField secondField;
    private TextField thirdField;

    /**
     * Shared numbers: 500 is the field size limit and 2 the numeric input constraint. 4 and 7 are
     * the OK and EXIT command types. 1 serves as command priority, as the create flag and as the
     * record ID. 0 is the write offset, and 8, 19 and 1 are the defaults.
     */
    private static int[] constants;
    private static DataInputStream recordDataInput;
    private static DataOutputStream recordOutput;
    private static ByteArrayInputStream recordInput;
    private static ByteArrayOutputStream recordBuffer;
    private static RecordStore recordStore;


    static {
        Static.regClass(33);
        cinitclone();
    }

    public RecordEditForm() {
        form = new Form(StringDecoder.decode("3C1D07868A8B45102494D4CA40"));
        form.append(StringDecoder.decode("8AF5CC477141455F48381B06107D455505"));

        // Each field holds at most 500 characters under TextField.NUMERIC, which still allows an
        // empty string; the save path handles that by keeping the previous value.
        form.append(firstField = new TextField(StringDecoder.decode("3C0C1E021061780A"), String.valueOf(Settings.pressedSL1), constants[0], constants[1]));

        form.append(secondField = new TextField(StringDecoder.decode("3E94D5EC104043F3C555071355590B"), String.valueOf(Settings.pressedSL2), constants[0], constants[1]));
        form.append(thirdField = new TextField(StringDecoder.decode("3B94D5F61058F78089CECD0957145C45095503868BA358100494D4C05E0E"), String.valueOf(Settings.pressedSL3), constants[0], constants[1]));

        form.addCommand(saveCommand = new Command(StringDecoder.decode("24B3DE12"), constants[2], constants[3]));
        form.addCommand(backCommand = new Command(StringDecoder.decode("2094D5C049"), constants[4], constants[3]));

        form.setCommandListener(this);
    }

    @Override
    public final void commandAction(Command command, Displayable displayable) {
        if (command == saveCommand) {
            try {
                Settings.pressedSL1 = Integer.parseInt(firstField.getString()
                        .trim());
            } catch (NumberFormatException ex) {
                // keep the previous value on empty or invalid input
            }
            try {
                Settings.pressedSL2 = Integer.parseInt(secondField.getString()
                        .trim());
            } catch (NumberFormatException ex) {
                // keep the previous value on empty or invalid input
            }
            try {
                Settings.pressedSL3 = Integer.parseInt(thirdField.getString()
                        .trim());
            } catch (NumberFormatException ex) {
                // keep the previous value on empty or invalid input
            }
            // Writes the three ints big-endian, 12 bytes in all, in the same order cinitclone
            // reads them back.
            try {
                recordBuffer = new ByteArrayOutputStream();
                recordOutput = new DataOutputStream(recordBuffer);

                recordOutput.writeInt(Settings.pressedSL1);
                recordOutput.writeInt(Settings.pressedSL2);
                recordOutput.writeInt(Settings.pressedSL3);

                recordOutput.flush();
                recordOutput.close();
                recordBuffer.flush();
                // Passing true creates the store on the first save, so getNumRecords below can
                // return 0.
                recordStore = RecordStore.openRecordStore(StringDecoder.decode("3B101A12406B7345113C1A025D"), constants[3] != 0);
                byte[] saveRecordBuffer = recordBuffer.toByteArray();
                recordBuffer.close();

                // the three values are kept in record 1
                if (recordStore.getNumRecords() == 0)
                    recordStore.addRecord(saveRecordBuffer, constants[5], saveRecordBuffer.length);
                else
                    recordStore.setRecord(constants[3], saveRecordBuffer, constants[5], saveRecordBuffer.length);

                recordStore.closeRecordStore();
            } catch (Exception e) {
                // A failure at any step, the open included, still tries to close; a failing close
                // is ignored, and the form stays shown with the error text.
                try {
                    recordStore.closeRecordStore();
                } catch (Exception none) {
                }
                Notifier.show(e.toString());
                return;
            }

            // Only reached after the record was written, so the confirmation follows a completed
            // save.
            Display.getDisplay(GameMidlet.instance).setCurrent(ScreenManager.getMainScreen());
            Notifier.show(StringDecoder.decode("24B3DE121057F2900155AAF6D18E8644480106A4905A59100BB6DA0957"));
        }

        // Settings stay as they are, so field edits made since the form opened are dropped.
        if (command == backCommand)
            Display.getDisplay(GameMidlet.instance).setCurrent(ScreenManager.getMainScreen());
    }

    // sets the default values, then overrides them with the stored record if there is one
    public static void cinitclone() {
        constants = new int[8];

        constants[0] = 500;
        constants[1] = 2;
        constants[2] = 4;
        constants[3] = 1;
        constants[4] = 7;
        constants[5] = 0;
        constants[6] = 8;
        constants[7] = 19;

        // With no stored record the form opens showing 8, 19 and 1.
        Settings.pressedSL1 = constants[6];
        Settings.pressedSL2 = constants[7];
        Settings.pressedSL3 = constants[3];

        try {
            recordStore = RecordStore.openRecordStore(StringDecoder.decode("3B101A12406B7345113C1A025D"), constants[3] != 0);

            if (recordStore.getNumRecords() != 0) {
                // Reads record ID 1, the one the save path writes. If the record holds fewer than
                // 12 bytes, readInt throws: values already read are kept and the rest stay at
                // their defaults.
                recordInput = new ByteArrayInputStream(recordStore.getRecord(constants[3]));
                recordDataInput = new DataInputStream(recordInput);
                Settings.pressedSL1 = recordDataInput.readInt();
                Settings.pressedSL2 = recordDataInput.readInt();
                Settings.pressedSL3 = recordDataInput.readInt();
            }

            recordStore.closeRecordStore();
        } catch (Exception ignored) {
            try {
                recordStore.closeRecordStore();
            } catch (Exception none) {
            }
        }
    }

    /**
     * Nulls every static reference, constants included; the constructor and commandAction both
     * index constants and need it set.
     */
    public static void clears() {
        recordOutput = null;
        recordStore = null;
        recordInput = null;
        recordDataInput = null;
        constants = null;
        recordBuffer = null;
    }
}

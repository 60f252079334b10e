/*
 * Loads, edits and saves four settings kept in static fields of Menus: two integers, a zero-or-one
 * choice and a text hint. The static initializer sets defaults, then overwrites them from the
 * store's first record if it has one. The constructor builds a form seeded from Menus. On OK,
 * commandAction parses the fields back into Menus, writes them in the same int, int, int, UTF
 * layout and returns to Screens.getScreen(). The settings array is read by every method, so
 * cinitclone must run before the constructor or commandAction.
 */
package d.settings;

import d.menu.Menus;
import d.Static;
import app.dalririx.GameMidlet;
import app.taldanex.Notice;
import app.taldanex.Screens;
import app.taldanex.Strings;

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

public final class SettingsScreen
implements CommandListener
{
    private Command okCommand;
    private Command cancelCommand;
    public Form mainForm;

    private static RecordStore recordStore;
    private static ByteArrayInputStream byteIn;
    private static DataInputStream dataIn;
    private static ByteArrayOutputStream byteOut;
    private static DataOutputStream outputStream;
    /**
     * Shared constants used as sizes, field constraints, list indices, record IDs and command
     * types; index 1 doubles as the record ID and index 0 as the write offset.
     */
    private static int[] settings;

    public static ChoiceGroup choiceGroup;
    private TextField nameField;
    private TextField valueField;
    private TextField descField;

    static {
        Static.regClass(26);
        cinitclone();
    }

    public static void cinitclone() {
        settings = new int[8];
        settings[0] = 500;
        settings[1] = 2;
        settings[2] = 1;
        settings[3] = 0;
        settings[4] = 5000;
        // The ^ is bitwise XOR, giving 4, which MIDP uses for Command.OK; the 7 below is
        // Command.EXIT.
        settings[5] = (6 ^ 2);
        settings[6] = 7;
        settings[7] = 28;
        Menus.first = settings[7];
        Menus.second = settings[1];
        Menus.third = settings[3];
        Menus.hint = Strings.decode("0614030200050A5E09180B57020F5F5105105E54");
        try {
            // settings[2] != 0 is true, so a missing store is created; a new store has no records
            // and the defaults above are kept.
            recordStore = RecordStore.openRecordStore(Strings.decode("3B101A12406B705E0B1C0B094462585C04140902"), settings[2] != 0);
            if (recordStore.getNumRecords() != 0) {
                // Record layout: three ints followed by a UTF string
                byteIn = new ByteArrayInputStream(recordStore.getRecord(settings[2]));
                dataIn = new DataInputStream(byteIn);
                Menus.first = dataIn.readInt();
                Menus.second = dataIn.readInt();
                Menus.third = dataIn.readInt();
                Menus.hint = dataIn.readUTF();
            }
            recordStore.closeRecordStore();
        }
        catch (Exception exception) {
            try {
                recordStore.closeRecordStore();
            }
            catch (Exception none) {
            }
            return;
        }
    }

    public final void commandAction(Command command, Displayable displayable) {
        if (command == this.okCommand) {
            try {
                Menus.first = Integer.parseInt(this.valueField.getString().trim());
            }
            catch (NumberFormatException ex) {
                // keep the previous value on empty or invalid input
            }
            try {
                Menus.second = Integer.parseInt(this.descField.getString().trim());
            }
            catch (NumberFormatException ex) {
                // keep the previous value on empty or invalid input
            }
            // Index 0 selected stores 0; any other selection stores 1.
            Menus.third = this.choiceGroup.isSelected(settings[3]) ? settings[3] : settings[2];
            Menus.hint = this.nameField.getString().trim();
            try {
                byte[] data;
                byteOut = new ByteArrayOutputStream();
                outputStream = new DataOutputStream(byteOut);
                outputStream.writeInt(Menus.first);
                outputStream.writeInt(Menus.second);
                outputStream.writeInt(Menus.third);
                // This order must match the reads in cinitclone, or the next load reads the wrong
                // fields.
                outputStream.writeUTF(Menus.hint);
                outputStream.flush();
                outputStream.close();
                byteOut.flush();
                recordStore = RecordStore.openRecordStore(Strings.decode("3B101A12406B705E0B1C0B094462585C04140902"), settings[2] != 0);
                data = byteOut.toByteArray();
                byteOut.close();
                if (recordStore.getNumRecords() == 0) {
                    // With offset 0 and the full length, an empty store gets its first record,
                    // which RMS numbers 1.
                    recordStore.addRecord(data, settings[3], data.length);
                } else {
                    recordStore.setRecord(settings[2], data, settings[3], data.length);
                }
                recordStore.closeRecordStore();
            }
            catch (Exception exception) {
                try {
                    recordStore.closeRecordStore();
                }
                catch (Exception none) {
                }
                Notice.show(exception.toString());
                return;
            }
            // Reached only after a successful write; on failure the form stays shown and the
            // exception text is reported instead.
            Display.getDisplay(GameMidlet.instance).setCurrent(Screens.getScreen());
            Notice.show(Strings.decode("24B3DE121057F2900155AAF6D18E8644480106A4905A59100BB6DA0957"));
        }
        if (command == this.cancelCommand) {
            Display.getDisplay(GameMidlet.instance).setCurrent(Screens.getScreen());
        }
    }

    public SettingsScreen() {
        this.mainForm = new Form(Strings.decode("3C1D07868A8B45102494D4CA40"));
        this.mainForm.append(Strings.decode("8AF5CC477141455F4839ADC75E53117389CEFB"));
        // Up to 500 characters with constraint 2, MIDP's TextField.NUMERIC, so only integer text
        // can be typed, though an empty field still fails parseInt and keeps the old value.
        this.mainForm.append(this.valueField = new TextField(Strings.decode("25000F4753D58AA548198FDCB75A591089CEF147F3800B"), String.valueOf(Menus.first), settings[0], settings[1]));
        this.mainForm.append(this.descField = new TextField(Strings.decode("3B94D5F61058F78089CECD0957145C45094F"), String.valueOf(Menus.second), settings[0], settings[1]));
        this.mainForm.append(Strings.decode("8AF5CC477141455F482525477CF7915E0F552D868BA1"));
        String[] labels = new String[settings[1]];
        labels[settings[3]] = Strings.decode("3C94D4C2441472D1D2D6");
        labels[settings[2]] = Strings.decode("2C14000F1067F2910B1D");
        // Type 1 is Choice.EXCLUSIVE, allowing one selection; the two-element image array holds
        // nulls, so no icons are shown.
        this.mainForm.append(choiceGroup = new ChoiceGroup(null, settings[2], labels, new Image[settings[1]]));
        // Menus.third must be 0 or 1 here, or setSelectedIndex throws IndexOutOfBoundsException.
        choiceGroup.setSelectedIndex(Menus.third, true);
        // Constraint 0 is TextField.ANY with room for 5000 characters; a longer stored hint would
        // make the constructor throw IllegalArgumentException.
        this.mainForm.append(this.nameField = new TextField(Strings.decode("21324E377B0E"), Menus.hint, settings[4], settings[3]));
        this.mainForm.addCommand(this.okCommand = new Command(Strings.decode("24B3DE12"), settings[5], settings[2]));
        this.mainForm.addCommand(this.cancelCommand = new Command(Strings.decode("2094D5C049"), settings[6], settings[2]));
        this.mainForm.setCommandListener(this);
    }

    public static void clears() {
        // Nulls every static reference, including settings, so cinitclone must run again before
        // this screen is built or used.
        outputStream = null;
        settings = null;
        byteOut = null;
        byteIn = null;
        choiceGroup = null;
        dataIn = null;
        recordStore = null;
    }
}

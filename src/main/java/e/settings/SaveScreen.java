/*
 * Shows a form with three numeric text fields for GameConfig's three integer settings and keeps
 * those settings in a record store. When the class loads, cinitclone fills the shared config
 * array, sets default values, and replaces them with the stored record if one exists. Save parses
 * the fields into GameConfig, writes the three values into that record and returns to the menu,
 * while Back returns without saving. The stream, store and config fields are static, so every
 * instance shares them, and clears sets them to null.
 */
package e.settings;

import e.core.GameConfig;
import e.Static;
import app.dalririx.GameMidlet;
import app.dalririx.Messages;
import app.dalririx.Screens;
import app.dalririx.TextDecoder;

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

public final class SaveScreen
implements CommandListener {

    // luu thong tin
    private static RecordStore recordStore;
    // cac lenh va luong du lieu
    private Command cmdSave, cmdBack;
    private static ByteArrayInputStream inputBytes;
    private static ByteArrayOutputStream bytesOut;
    private static DataInputStream dataIn;
    private static DataOutputStream outputStream;
    public Form form;
    /**
     * Holds the numbers used for field sizes, command types, priorities, the record id, the write
     * offset and the defaults, as filled in by cinitclone.
     */
    private static int[] config;

    // cac truong du lieu
    private TextField fieldOne, fieldTwo, fieldThree;

    static {
        Static.regClass(33);
        // Runs once when the class loads, so config and the GameConfig defaults exist before any
        // constructor reads config.
        cinitclone();
    }

    public SaveScreen() {
        form = new Form(TextDecoder.decode("3C1D07868A8B45102494D4CA40"));
        form.append(TextDecoder.decode("8AF5CC477141455F48381B06107D455505"));
        // them cac truong du lieu
        form.append(fieldOne = new TextField(TextDecoder.decode("3C0C1E021061780A"), String.valueOf(GameConfig.valueOne), config[0], config[1]));
        // Like the field above, each field starts from the current GameConfig value, holds at most
        // config[0] = 500 characters and uses constraint config[1] = 2, which is
        // TextField.NUMERIC.
        form.append(fieldTwo = new TextField(TextDecoder.decode("3E94D5EC104043F3C555071355590B"), String.valueOf(GameConfig.valueTwo), config[0], config[1]));
        form.append(fieldThree = new TextField(TextDecoder.decode("3B94D5F61058F78089CECD0957145C45095503868BA358100494D4C05E0E"), String.valueOf(GameConfig.valueThree), config[0], config[1]));
        // them cac lenh
        form.addCommand(cmdSave = new Command(TextDecoder.decode("24B3DE12"),
                        config[2], config[3]));
        // cmdSave above uses type config[2] = 4 (Command.OK) and this one uses config[4] = 7
        // (Command.EXIT), both with priority config[3] = 1.
        form.addCommand(cmdBack = new Command(TextDecoder.decode("2094D5C049"),
                        config[4], config[3]));
        form.setCommandListener(this);
    }

    public final void commandAction(final Command cmd, final Displayable d) {
        // neu la cmdSave thi luu lai du lieu
        if (cmd == cmdSave) {
            // GameConfig is updated before the store write, so the new values apply this session
            // even when the write fails.
            try {
                // Trimming lets padded text such as " 12 " parse as 12, and each field is parsed
                // separately, so one bad field does not block the others.
                GameConfig.valueOne =
                        Integer.parseInt(fieldOne.getString().trim());
            } catch (NumberFormatException ex) {
                // keep the previous value on empty or invalid input
            }
            try {
                GameConfig.valueTwo =
                        Integer.parseInt(fieldTwo.getString().trim());
            } catch (NumberFormatException ex) {
                // keep the previous value on empty or invalid input
            }
            try {
                GameConfig.valueThree =
                        Integer.parseInt(fieldThree.getString().trim());
            } catch (NumberFormatException ex) {
                // keep the previous value on empty or invalid input
            }
                // luu lai cac du lieu
                try {
                    bytesOut = new ByteArrayOutputStream();
                    outputStream = new DataOutputStream(bytesOut);
                    // Fixed layout of three 4-byte ints in this order, 12 bytes in all, which must
                    // match the read order in cinitclone.
                    outputStream
                            .writeInt(GameConfig.valueOne);
                    outputStream
                            .writeInt(GameConfig.valueTwo);
                    outputStream
                            .writeInt(GameConfig.valueThree);
                    outputStream.flush();
                    outputStream.close();
                    bytesOut.flush();
                    // createIfNecessary is true because config[3] = 1, so the first save creates
                    // the store.
                    recordStore = RecordStore.openRecordStore(
                            TextDecoder.decode("3B101A12406B7345113C1A025D"),
                            config[3] != 0);
                    byte[] bytes = bytesOut.toByteArray();
                    bytesOut.close();
                    // An empty store gets a new record, and otherwise record id config[3] = 1 is
                    // overwritten from offset config[5] = 0 over the full 12 bytes.
                    if (recordStore.getNumRecords() == 0) {
                        recordStore.addRecord(bytes, config[5], bytes.length);
                    } else {
                        recordStore.setRecord(config[3], bytes, config[5],
                                bytes.length);
                    }
                    recordStore.closeRecordStore();
                } catch (Exception ex) {
                    // Closing again may throw if the store never opened or is already closed, and
                    // that error is ignored so the original exception is the one shown.
                    try {
                        recordStore.closeRecordStore();
                    } catch (Exception none) {
                    }
                    Messages.show(ex.toString());
                    // Returning leaves the form on screen and skips the menu switch and the
                    // success message.
                    return;
                }
                // thay doi man hinh
                Display.getDisplay(GameMidlet.instance).setCurrent(
                            Screens.getMenu());
            // hien thong bao
            Messages
                    .show(
					TextDecoder.decode("24B3DE121057F2900155AAF6D18E8644480106A4905A59100BB6DA0957"));
        }
        // neu la cmdBack thi quay ve man hinh
        if (cmd == cmdBack) {
            // thay doi man hinh
            Display.getDisplay(GameMidlet.instance).setCurrent(
                    Screens.getMenu());
        }
    }
    // khoi tao cau hinh
    public static void cinitclone() {
        // tao mang 8 phan tu
        config = new int[8];
        // Slots 0 and 1 are the field size and constraint, slots 2 to 4 are command types,
        // priority, record id and create flag, slot 5 is the write offset, and slots 6 and 7 are
        // defaults.
        config[0] = 500;
        config[1] = 2;
        config[2] = 4;
        config[3] = 1;
        config[4] = 7;
        config[5] = 0;
        config[6] = 8;
        config[7] = 19;
        // Defaults of 8, 19 and 1 remain when no record exists or when loading fails before the
        // reads.
        GameConfig.valueOne = config[6];
        GameConfig.valueTwo = config[7];
        GameConfig.valueThree = config[3];
        try {
            recordStore = RecordStore.openRecordStore(
                    TextDecoder.decode("3B101A12406B7345113C1A025D"),
                    config[3] != 0);
            if (recordStore.getNumRecords() != 0) {
                // Reads record id 1 in the same order the values were written, and if the record
                // is shorter than 12 bytes, the values read before the failure stay while the rest
                // keep their defaults.
                inputBytes = new ByteArrayInputStream(recordStore.getRecord(config[3]));
                dataIn = new DataInputStream(inputBytes);
                GameConfig.valueOne = dataIn.readInt();
                GameConfig.valueTwo = dataIn.readInt();
                GameConfig.valueThree = dataIn.readInt();
            }
            recordStore.closeRecordStore();
        } catch (Exception ex) {
            // Errors are swallowed here, so class loading goes on with whatever values were set.
            try {
                recordStore.closeRecordStore();
            } catch (Exception none) {
            }
        }
    }
    /**
     * Drops the static references; the constructor reads config, so config stays null until
     * cinitclone assigns it again.
     */
    public static void clears() {
        outputStream = null;
        recordStore = null;
        inputBytes = null;
        dataIn = null;
        config = null;
        bytesOut = null;
    }
}

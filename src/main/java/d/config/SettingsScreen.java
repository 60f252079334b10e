/*
 * Builds a settings form with a two-entry choice and three numeric fields, and stores the option
 * index and three integers from GameConfig as one record in a record store. The static initializer
 * runs cinitclone, which fills a constant table, sets GameConfig defaults, then overwrites them
 * from record 1 if the store holds any record. The constructor seeds the form from GameConfig, so
 * loading must come first. OK parses the fields, writes them into GameConfig and saves all four
 * values; Cancel only switches back to the main menu.
 */
package d.config;

import d.Static;
import d.config.GameConfig;
import app.dalririx.GameMidlet;
import app.taldanex.MainMenu;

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

public final class SettingsScreen implements CommandListener {

    /**
     * Constant table used throughout: index 0 holds 1, index 1 holds 2 and index 2 holds 0, while
     * the rest supply a field size, command types and the primary default.
     */
    private static int[] values;

    static {
        Static.regClass(27);
        cinitclone();
    }

    public static void cinitclone() {
        (values = new int[7])[0] = 1;
        values[1] = 2;
        values[2] = 0;
        values[3] = 10;
        values[4] = 4;
        values[5] = 7;
        values[6] = 37;
        // Defaults are option index 1, primary value 37, and 0 for secondary and tertiary; they
        // stay in place if the store is empty or cannot be read.
        GameConfig.optionIndex = values[0];
        GameConfig.primaryValue = values[6];
        GameConfig.secondaryValue = values[2];
        GameConfig.tertiaryValue = values[2];
        // A true second argument to openRecordStore creates the store when it does not exist.
        try {
            // Stored record: option index followed by the three numeric values.
            if ((SettingsScreen.recordStore = RecordStore.openRecordStore(app.taldanex.TextDecoder.decode("3B101A12406B70441C100003515A5255"), values[0] != 0)).getNumRecords() != 0) {
                // Record id 1 is the first id a fresh store assigns through addRecord in
                // commandAction; the four ints must be read in the order they are written there.
                SettingsScreen.recordInput = new ByteArrayInputStream(SettingsScreen.recordStore.getRecord(values[0]));
                GameConfig.optionIndex = (SettingsScreen.reader = new DataInputStream(SettingsScreen.recordInput)).readInt();
                GameConfig.primaryValue = SettingsScreen.reader.readInt();
                GameConfig.secondaryValue = SettingsScreen.reader.readInt();
                GameConfig.tertiaryValue = SettingsScreen.reader.readInt();
            }
            SettingsScreen.recordStore.closeRecordStore();
        } catch (Exception ignored) {
            // On any failure the store is closed and a second error is ignored; values read before
            // the failure are kept, and the rest keep their defaults.
            try {
                SettingsScreen.recordStore.closeRecordStore();
            } catch (Exception none) {
            }
        }
    }

    public Form mainForm;
    private Command okCommand;
    private Command cancelCommand;
    private TextField primaryField;
    private TextField secondaryField;
    private TextField tertiaryField;
    public static ChoiceGroup choiceGroup;
    private static ByteArrayInputStream recordInput;

    private static DataInputStream reader;
    private static RecordStore recordStore;
    private static ByteArrayOutputStream recordOutput;
    private static DataOutputStream writer;

    public SettingsScreen() {
        (this.mainForm = new Form(app.taldanex.TextDecoder.decode("3C1D07868A8B45102494D4CA40")))
                .append(app.taldanex.TextDecoder.decode("8AF5CC477141455F48B1FE0ED18FB25D48310F0958"));

        // Choice type 1 is EXCLUSIVE in MIDP, so exactly one of the two entries is selected; the
        // image array holds two nulls, one per entry.
        mainForm.append(choiceGroup = new ChoiceGroup(null, values[0], new String[]{
                app.taldanex.TextDecoder.decode("2A94D4CA44"),
                app.taldanex.TextDecoder.decode("3C94D4C844"),
        }, new Image[values[1]]));
        // optionIndex must be 0 or 1 here, because setSelectedIndex rejects an index outside the
        // two entries.
        choiceGroup.setSelectedIndex(GameConfig.optionIndex, true);

        // Constraint 2 is TextField.NUMERIC; this field allows up to 10 characters, the next two
        // only 2, so they hold at most two-digit numbers.
        mainForm.append(primaryField = new TextField(app.taldanex.TextDecoder.decode("21314E29607711F4F91C8FDCB3591154091B065D"),
                String.valueOf(GameConfig.primaryValue),
                values[3], values[1]));

        mainForm.append(secondaryField = new TextField(app.taldanex.TextDecoder.decode("2F1C8FDCAD14F5A10194D5E45D145551061D54"),
                String.valueOf(GameConfig.secondaryValue),
                values[1], values[1]));

        mainForm.append(tertiaryField = new TextField(app.taldanex.TextDecoder.decode("381DADDD4414F5A10194D5E45D145551061D54"),
                String.valueOf(GameConfig.tertiaryValue),
                values[1], values[1]));

        // Command types 4 and 7 are OK and EXIT in MIDP, both with priority 1.
        mainForm.addCommand(okCommand = new Command(app.taldanex.TextDecoder.decode("24B3DE12"),
                values[4],
                values[0]));
        mainForm.addCommand(cancelCommand = new Command(app.taldanex.TextDecoder.decode("2094D5C049"),
                values[5],
                values[0]));

        mainForm.setCommandListener(this);
    }

    public final void commandAction(final Command command, final Displayable displayable) {
        if (command == okCommand) {
            // Maps the selection to 0 when the first entry is chosen and to 1 otherwise, which
            // keeps optionIndex within the two entries.
            GameConfig.optionIndex = choiceGroup.isSelected(SettingsScreen.values[2]) ? SettingsScreen.values[2] : SettingsScreen.values[0];

            try {
                GameConfig.primaryValue = Integer.parseInt(primaryField.getString().trim());
            } catch (NumberFormatException ex) {
                // keep the previous value on empty or invalid input
            }
            try {
                GameConfig.secondaryValue = Integer.parseInt(secondaryField.getString().trim());
            } catch (NumberFormatException ex) {
                // keep the previous value on empty or invalid input
            }
            try {
                GameConfig.tertiaryValue = Integer.parseInt(tertiaryField.getString().trim());
            } catch (NumberFormatException ex) {
                // keep the previous value on empty or invalid input
            }
            try {
                // Writes the index and three values as four big-endian ints, 16 bytes in total, in
                // the same order the static loader reads them.
                SettingsScreen.recordOutput = new ByteArrayOutputStream();
                (SettingsScreen.writer = new DataOutputStream(SettingsScreen.recordOutput)).writeInt(GameConfig.optionIndex);
                SettingsScreen.writer.writeInt(GameConfig.primaryValue);
                SettingsScreen.writer.writeInt(GameConfig.secondaryValue);
                SettingsScreen.writer.writeInt(GameConfig.tertiaryValue);
                SettingsScreen.writer.close();
                SettingsScreen.recordOutput.flush();
                SettingsScreen.recordStore = RecordStore.openRecordStore(app.taldanex.TextDecoder.decode("3B101A12406B70441C100003515A5255"), SettingsScreen.values[0] != 0);
                final byte[] record = SettingsScreen.recordOutput.toByteArray();
                SettingsScreen.recordOutput.close();
                // An empty store gets the bytes as a new record, which becomes id 1; otherwise
                // record 1 is overwritten in place.
                if (SettingsScreen.recordStore.getNumRecords() == 0) {
                    SettingsScreen.recordStore.addRecord(record, SettingsScreen.values[2], record.length);
                } else {
                    SettingsScreen.recordStore.setRecord(SettingsScreen.values[0], record, SettingsScreen.values[2], record.length);
                }
                SettingsScreen.recordStore.closeRecordStore();
            } catch (Exception e) {
                // On failure the close is attempted, the exception text goes to Notifier.show and
                // the method returns with the form still shown; GameConfig keeps the parsed values
                // even though they were not stored.
                try {
                    SettingsScreen.recordStore.closeRecordStore();
                } catch (Exception none) {
                }
                app.taldanex.Notifier.show(e.toString());
                return;
            }
            // Reached only after a successful save: the display switches to the main menu, then a
            // confirmation is shown.
            Display.getDisplay(GameMidlet.instance).setCurrent(MainMenu.getScreen());
            app.taldanex.Notifier.show(app.taldanex.TextDecoder.decode("24B3DE121057F2900155AAF6D18E8644480106A4905A59100BB6DA0957"));
        }
        if (command == cancelCommand) {
            // Cancel never reads the fields, so GameConfig and the stored record stay unchanged.
            Display.getDisplay(GameMidlet.instance).setCurrent(MainMenu.getScreen());
        }
    }

    /**
     * Drops all static references; cinitclone must run again before a new SettingsScreen is built,
     * since the constructor indexes values.
     */
    public static void clears() {
        values = null;
        choiceGroup = null;
        reader = null;
        recordStore = null;
        recordInput = null;
        recordOutput = null;
        writer = null;
    }
}

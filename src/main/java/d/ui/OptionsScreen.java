/*
 * Builds an options form with two two-entry single-selection lists and a name field, stores the
 * chosen values in GameSettings and persists them as one record in a record store. The static
 * initializer runs cinitclone before any instance exists, which fills the shared settings table
 * and loads any saved record. The constructor then reads GameSettings to preselect the form.
 * commandAction writes the values back and saves them, and clears drops the static references.
 */
package d.ui;

import d.Static;
import app.dalririx.GameMidlet;
import app.taldanex.Messages;
import app.taldanex.Screens;
import app.taldanex.TextDecoder;
import d.settings.GameSettings;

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

public final class OptionsScreen
        implements CommandListener {
    private static ByteArrayOutputStream outBuffer;
    private static ByteArrayInputStream inputBuffer;
    private static DataInputStream inStream;
    private static DataOutputStream outStream;
    private static RecordStore recordStore;
    /**
     * Table of small constants used as indices, counts and MIDP arguments; every other method
     * reads it, so it must be filled before use.
     */
    private static int[] settings;
    public Form mainForm;
    public static ChoiceGroup firstChoice;
    public static ChoiceGroup secondChoice;
    private Command confirmCommand;
    private Command cancelCommand;
    private TextField nameField;

    static {
        Static.regClass(34);
        // Must run before the constructor, which indexes settings and reads the loaded
        // GameSettings values.
        cinitclone();
    }

    public final void commandAction(Command c, Displayable displayable) {
        if (c == confirmCommand) {
            // With settings[2]=0 and settings[0]=1, this stores 0 when the first entry is selected
            // and 1 otherwise, so the saved value equals the selected index of the two-entry list.
            GameSettings.firstOption = firstChoice.isSelected(settings[2]) ? settings[2] : settings[0];
            GameSettings.secondOption = secondChoice.isSelected(settings[2]) ? settings[2] : settings[0];
            GameSettings.name = nameField.getString().trim();
            // Save the chosen options to the record store
            try {
                // Field order written here (int, int, UTF) must match the read order in
                // cinitclone.
                outBuffer = new ByteArrayOutputStream();
                outStream = new DataOutputStream(outBuffer);
                outStream.writeInt(GameSettings.firstOption);
                outStream.writeInt(GameSettings.secondOption);
                outStream.writeUTF(GameSettings.name);
                outStream.flush();
                outStream.close();
                outBuffer.flush();
                // A true second argument creates the store if it does not exist yet.
                recordStore = RecordStore.openRecordStore(TextDecoder.decode("3B101A12406B794506012C084347"), settings[0] != 0);
                byte[] record = outBuffer.toByteArray();
                outBuffer.close();
                // The store keeps a single record: the first save adds it, and later saves
                // overwrite record ID settings[0]=1, the first ID a new record store assigns.
                if (recordStore.getNumRecords() == 0) {
                    recordStore.addRecord(record, settings[2], record.length);
                } else {
                    recordStore.setRecord(settings[0], record, settings[2], record.length);
                }
                recordStore.closeRecordStore();
            } catch (Exception exception) {
                // The store is closed on failure too, with any close error ignored so the original
                // exception is still shown.
                try {
                    recordStore.closeRecordStore();
                } catch (Exception none) {
                }
                Messages.show(exception.toString());
                return;
            }
            // Only a successful save reaches this point and returns to the main screen; a failure
            // stays on the form.
            Display.getDisplay(GameMidlet.instance).setCurrent(Screens.getMain());
            Messages.show(TextDecoder.decode("24B3DE121057F2900155AAF6D18E8644480106A4905A59100BB6DA0957"));
        }
        if (c == cancelCommand) {
            Display.getDisplay(GameMidlet.instance).setCurrent(Screens.getMain());
        }
    }

    // Sets the default options, then loads saved ones from the record store if present
    public static void cinitclone() {
        // Resulting values: [0]=1, [1]=2, [2]=0, [3]=5000, [4]=4, [5]=7.
        settings = new int[6];
        OptionsScreen.settings[1] = 2;
        OptionsScreen.settings[0] = 1;
        OptionsScreen.settings[3] = 5000;
        OptionsScreen.settings[4] = 4;
        OptionsScreen.settings[5] = 7;
        OptionsScreen.settings[2] = 0;
        // Defaults apply when there is no saved record or loading fails.
        GameSettings.firstOption = OptionsScreen.settings[2];
        GameSettings.secondOption = OptionsScreen.settings[2];
        GameSettings.name = TextDecoder.decode("000000005851435F");
        try {
            if ((recordStore = RecordStore.openRecordStore(TextDecoder.decode("3B101A12406B794506012C084347"), settings[0] != 0)).getNumRecords() != 0) {
                // Reads record ID 1, the same record commandAction writes.
                inputBuffer = new ByteArrayInputStream(recordStore.getRecord(settings[0]));
                GameSettings.firstOption = (inStream = new DataInputStream(inputBuffer)).readInt();
                GameSettings.secondOption = inStream.readInt();
                GameSettings.name = inStream.readUTF();
            }
            recordStore.closeRecordStore();
            return;
        } catch (Exception e) {
            // Fields read before a failure keep their loaded values; the rest keep the defaults
            // set above.
            try {
                recordStore.closeRecordStore();
            } catch (Exception none) {
            }
            return;
        }
    }

    public OptionsScreen() {
        mainForm = new Form(TextDecoder.decode("3C1D07868A8B45102494D4CA40"));
        mainForm.append(TextDecoder.decode("8AF5CC477141455F4826AAE45E14735F1B06"));
        // Each list has settings[1]=2 labels, filled at indices 0 and 1.
        String[] firstLabels = new String[OptionsScreen.settings[1]];
        firstLabels[OptionsScreen.settings[2]] = TextDecoder.decode("ACE58FDC995A561001184E0458D58AAD4817011443");
        firstLabels[OptionsScreen.settings[0]] = TextDecoder.decode("2B1D1B1ED18FB25E481E06121005041045555C5E");
        // Type settings[0]=1 is Choice.EXCLUSIVE, so exactly one entry is selected; the image
        // array holds only nulls.
        mainForm.append(firstChoice = new ChoiceGroup(null, OptionsScreen.settings[0], firstLabels, new Image[OptionsScreen.settings[1]]));
        // The loaded value must be 0 or 1 to be a valid index for this two-entry list.
        firstChoice.setSelectedIndex(GameSettings.firstOption, true);
        mainForm.append(TextDecoder.decode("8AF5CC47645CD08ACD0C4E255F4742103C1DADCB0F"));
        String[] secondLabels = new String[OptionsScreen.settings[1]];
        secondLabels[OptionsScreen.settings[2]] = TextDecoder.decode("2AB6CF081042D08BE3551A15F399115207061D");
        secondLabels[OptionsScreen.settings[0]] = TextDecoder.decode("3CB6CE091047F2911C550C084347");
        mainForm.append(secondChoice = new ChoiceGroup(null, OptionsScreen.settings[0], secondLabels, new Image[OptionsScreen.settings[1]]));
        secondChoice.setSelectedIndex(GameSettings.secondOption, true);
        // Maximum size settings[3]=5000 and constraint settings[2]=0, which is TextField.ANY.
        mainForm.append(nameField = new TextField(TextDecoder.decode("2F94D5CA591447D1D3FE4E1342F79C100A1A1D141040D08BF31C54"), GameSettings.name, OptionsScreen.settings[3], OptionsScreen.settings[2]));
        // Types 4 and 7 are Command.OK and Command.EXIT; both have priority settings[0]=1.
        mainForm.addCommand(confirmCommand = new Command(TextDecoder.decode("24B3DE12"), OptionsScreen.settings[4], OptionsScreen.settings[0]));
        mainForm.addCommand(cancelCommand = new Command(TextDecoder.decode("2094D5C049"), OptionsScreen.settings[5], OptionsScreen.settings[0]));
        mainForm.setCommandListener(this);
    }

    public static void clears() {
        // After this, settings is null, so the constructor and commandAction cannot run until
        // cinitclone fills it again.
        outBuffer = null;
        inStream = null;
        settings = null;
        outStream = null;
        firstChoice = null;
        inputBuffer = null;
        recordStore = null;
        secondChoice = null;
    }
}

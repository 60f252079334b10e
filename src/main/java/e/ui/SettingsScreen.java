/*
 * Keeps one option index and one integer value that survive restarts. The static initializer fills
 * a table of small constants, puts defaults into GameConfig, and then replaces them from the first
 * record of a record store if one exists. The constructor builds a form with a five-item exclusive
 * choice list and a numeric field, both preset from GameConfig, plus two commands. On save,
 * commandAction copies the form into GameConfig, writes both ints back as the single record and
 * returns to ScreenManager's screen. Cancel only returns.
 */
package e.ui;

import e.core.GameConfig;
import e.Static;
import app.dalririx.GameMidlet;
import app.dalririx.ScreenManager;
import app.dalririx.TextDecoder;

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

public final class SettingsScreen implements CommandListener
{
    public javax.microedition.lcdui.Form form;
    private TextField valueField;
    /**
     * Static so that commandAction and outside code read the same list. It is replaced each time a
     * SettingsScreen is constructed.
     */
    public static ChoiceGroup choiceGroup;
    private Command saveCommand;
    private Command cancelCommand;
    /**
     * Every index, count and constant used below is read from this table, so clears must only run
     * once the screen and its commands are no longer used.
     */
    private static int[] settings;
    private static RecordStore recordStore;
    private static DataInputStream inputReader;
    private static DataOutputStream recordOutput;
    private static ByteArrayInputStream recordInput;
    private static ByteArrayOutputStream bufferOut;
    static {
        Static.regClass(24);
        cinitclone();
    }
    
    /**
     * Loading runs once per class initialization. Any exception leaves whatever GameConfig values
     * were set before it.
     */
    public static void cinitclone() {
        SettingsScreen.settings = new int[9];
        SettingsScreen.settings[0] = 1;//exclusive choice type, record id, priority
        SettingsScreen.settings[1] = 5;//choice count
        SettingsScreen.settings[2] = 0;//choice 0, record offset
        SettingsScreen.settings[3] = 2;//choice 2, numeric text field
        SettingsScreen.settings[4] = 3;//choice 3
        SettingsScreen.settings[5] = 4;//choice 4, OK command type
        SettingsScreen.settings[6] = 5000;//max text length
        SettingsScreen.settings[7] = 7;//EXIT command type
        SettingsScreen.settings[8] = 1000;//default value
        
        // Defaults are set before the store is read, so they stand when the store is empty. If the
        // first readInt succeeds and the second fails, selectedOption holds the stored value while
        // numericValue stays 1000.
        GameConfig.selectedOption = SettingsScreen.settings[2];
        GameConfig.numericValue = SettingsScreen.settings[8];
        try {
            // load the saved option and value, if a record exists
            SettingsScreen.recordStore = RecordStore.openRecordStore(TextDecoder.decode("3B101A12406B70451C1A3E08595A45"), SettingsScreen.settings[0] != 0);
            if (SettingsScreen.recordStore.getNumRecords() != 0) {
                // Record id 1 is the id RMS gives the first record added to a new store, which is
                // the one the save path writes.
                SettingsScreen.recordInput = new ByteArrayInputStream(SettingsScreen.recordStore.getRecord(SettingsScreen.settings[0]));
                SettingsScreen.inputReader = new DataInputStream(SettingsScreen.recordInput);
                GameConfig.selectedOption = SettingsScreen.inputReader.readInt();
                GameConfig.numericValue = SettingsScreen.inputReader.readInt();
            }
            SettingsScreen.recordStore.closeRecordStore();
        }
        catch (Exception e) {
            // recordStore may still be null if opening failed. The resulting exception is
            // swallowed by the inner catch.
            try {
                SettingsScreen.recordStore.closeRecordStore();
            }
            catch (Exception none) {}
            return;
        }
    }
    
    public SettingsScreen() {
        this.form = new Form(TextDecoder.decode("3C1D07868A8B45102494D4CA40"));
        this.form.append(TextDecoder.decode("8AF5CC477141455F48368FDCA95A56103C1C8FDCB159117EACF60000"));
        // Five labels, and each index 0 through 4 is filled exactly once through the table.
        final String[] labels = new String[SettingsScreen.settings[1]];
        labels[SettingsScreen.settings[2]] = TextDecoder.decode("3C94D4C844");
        labels[SettingsScreen.settings[0]] = TextDecoder.decode("3B94D5CE53147CD1D2D4000F");
        labels[SettingsScreen.settings[3]] = TextDecoder.decode("3C1DADC55E146158ABD41E");
        labels[SettingsScreen.settings[4]] = TextDecoder.decode("3C1D8FDCB3147DD1D3C40D");
        labels[SettingsScreen.settings[5]] = TextDecoder.decode("2B1D0F0C4255");
        // Type 1 is Choice.EXCLUSIVE. The image array holds only nulls, so the items show no
        // images.
        this.form.append(SettingsScreen.choiceGroup = new ChoiceGroup(null, SettingsScreen.settings[0], labels, new Image[SettingsScreen.settings[1]]));
        // The loaded selectedOption must lie in 0..4 for this call to succeed.
        SettingsScreen.choiceGroup.setSelectedIndex(GameConfig.selectedOption, true);
        // Constraint 2 is TextField.NUMERIC, which accepts digits and an optional minus sign, up
        // to 5000 characters.
        this.form.append(this.valueField = new TextField(TextDecoder.decode("2B94D5FE5E5311440194D5E65D145FF4EB1B09475B5C581020254E03F684D08BF31C54"), String.valueOf(GameConfig.numericValue), SettingsScreen.settings[6], SettingsScreen.settings[3]));
        // Type 4 is Command.OK and type 7 on the next command is Command.EXIT, both with priority
        // 1.
        this.form.addCommand(this.saveCommand = new Command(TextDecoder.decode("24B3DE12"), SettingsScreen.settings[5], SettingsScreen.settings[0]));
        this.form.addCommand(this.cancelCommand = new Command(TextDecoder.decode("2094D5C049"), SettingsScreen.settings[7], SettingsScreen.settings[0]));
        this.form.setCommandListener(this);
    }
    
    @Override
    public final void commandAction(final Command c, final Displayable d) {
        if (c == this.saveCommand) {
            // Indices are tested in the order 0, 1, 2, 3, and anything else falls back to 4. With
            // item 3 selected, the first three tests fail and the result is 3.
            GameConfig.selectedOption = (SettingsScreen.choiceGroup.isSelected(SettingsScreen.settings[2]) ? SettingsScreen.settings[2] : (SettingsScreen.choiceGroup.isSelected(SettingsScreen.settings[0]) ? SettingsScreen.settings[0] : (SettingsScreen.choiceGroup.isSelected(SettingsScreen.settings[3]) ? SettingsScreen.settings[3] : (SettingsScreen.choiceGroup.isSelected(SettingsScreen.settings[4]) ? SettingsScreen.settings[4] : SettingsScreen.settings[5]))));
            try {
                // Empty text or a number outside the int range throws here. For example, "" leaves
                // the loaded 1000 in place.
                GameConfig.numericValue = Integer.parseInt(this.valueField.getString().trim());
            }
            catch (NumberFormatException ex) {
                // keep the previous value on empty or invalid input
            }
            try {
                // The record is 8 bytes: the option, then the value, each written as a big-endian
                // int.
                SettingsScreen.bufferOut = new ByteArrayOutputStream();
                (SettingsScreen.recordOutput = new DataOutputStream(SettingsScreen.bufferOut)).writeInt(GameConfig.selectedOption);
                SettingsScreen.recordOutput.writeInt(GameConfig.numericValue);
                SettingsScreen.recordOutput.flush();
                SettingsScreen.recordOutput.close();
                SettingsScreen.bufferOut.flush();
                SettingsScreen.recordStore = RecordStore.openRecordStore(TextDecoder.decode("3B101A12406B70451C1A3E08595A45"), SettingsScreen.settings[0] != 0);
                final byte[] byteArray = SettingsScreen.bufferOut.toByteArray();
                SettingsScreen.bufferOut.close();
                // In an empty store addRecord assigns id 1, the same id that setRecord and the
                // loader use later.
                if (SettingsScreen.recordStore.getNumRecords() == 0) {
                    SettingsScreen.recordStore.addRecord(byteArray, SettingsScreen.settings[2], byteArray.length);
                }
                else {
                    SettingsScreen.recordStore.setRecord(SettingsScreen.settings[0], byteArray, SettingsScreen.settings[2], byteArray.length);
                }
                SettingsScreen.recordStore.closeRecordStore();
            }
            catch (Exception ex) {
                // GameConfig is already updated at this point even though the write failed. The
                // error text is shown and the form stays on screen.
                try {
                    SettingsScreen.recordStore.closeRecordStore();
                }
                catch (Exception none) {}
                app.dalririx.Notifier.show(ex.toString());
                return;
            }
            // The screen switch and the confirmation run only after a successful write.
            Display.getDisplay(GameMidlet.instance).setCurrent(ScreenManager.getScreen());
            app.dalririx.Notifier.show(TextDecoder.decode("24B3DE121057F2900155AAF6D18E8644480106A4905A59100BB6DA0957"));
        }
        if (c == this.cancelCommand) {
            Display.getDisplay(GameMidlet.instance).setCurrent(ScreenManager.getScreen());
        }
    }
    
    /**
     * Drops the static references so they can be collected.
     */
    public static void clears() {
        SettingsScreen.inputReader = null;
        SettingsScreen.choiceGroup = null;
        SettingsScreen.recordInput = null;
        SettingsScreen.recordOutput = null;
        SettingsScreen.settings = null;
        SettingsScreen.bufferOut = null;
        SettingsScreen.recordStore = null;
    }
}

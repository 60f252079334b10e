/*
 * Loads a saved choice index and name from a record store once, when the class initializes, and
 * copies them into Settings. The form shows these as a two-entry exclusive choice and a text
 * field. On OK, the form writes both values back to Settings and to the store's first record, then
 * returns to the main menu. All methods share the static ints table, which the static block fills
 * before any constructor runs.
 */
package e.menu;

import e.config.Settings;
import e.Static;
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

/**
 * Form with a two-item choice and a name field; both values are kept in Settings
 * and saved to a record store.
 */
public final class MenuScreen implements CommandListener {

	static {
		Static.regClass(28);
		cinitclone();
	}

	/**
	 * Writes defaults first, so a missing or empty store leaves them in place. Otherwise it reads
	 * record 1 (ints[0]) as an int followed by a UTF string, the same layout commandAction writes.
	 */
	public static void cinitclone() {
		ints = new int[6];
		ints[0] = 1;
		ints[1] = 2;
		ints[2] = 0;
		ints[3] = 5000;
		ints[4] = 4;
		ints[5] = 7;
		Settings.mapNum = ints[2];
		Settings.name = app.dalririx.Strings.decode("58");
		try {
			// The second argument is true (ints[0] is 1), so the store is created if absent.
			if ((store = RecordStore.openRecordStore(app.dalririx.Strings.decode("3B101A12406B775904010B157940545D"), ints[0] != 0)).getNumRecords() != 0) {
				recordIn = new ByteArrayInputStream(store.getRecord(ints[0]));
				recordDataIn = new DataInputStream(recordIn);
				Settings.mapNum = recordDataIn.readInt();
				Settings.name = recordDataIn.readUTF();
			}
			store.closeRecordStore();
		} catch (Exception ex) {
			// If the read fails part way, any values already read stay in Settings, and errors on
			// close are ignored.
			try {
				store.closeRecordStore();
			} catch (Exception none) {
			}
		}
	}

	public MenuScreen() {
		(menuForm = new Form(app.dalririx.Strings.decode("3C1D07868A8B45102494D4CA40")))
		.append(app.dalririx.Strings.decode("8AF5CC477141455F48398FDCBD5711F4F894D5F4"));
		String[] choiceLabels = new String[ints[1]];
		choiceLabels[ints[2]] = app.dalririx.Strings.decode("2AB6CF09107D455505");
		choiceLabels[ints[0]] = app.dalririx.Strings.decode("3E94D5CE441478440D18");
		// Type 1 is Choice.EXCLUSIVE, and the two null images mean the entries have no icons.
		menuForm.append(choices = new ChoiceGroup(null, ints[0], choiceLabels, new Image[ints[1]]));
		// Settings.mapNum must be 0 or 1, since only two entries exist.
		choices.setSelectedIndex(Settings.mapNum, true);
		// The field allows at most 5000 characters, and constraint 0 is TextField.ANY.
		menuForm.append(nameField = new TextField(app.dalririx.Strings.decode("21314E0E44515C0A"), Settings.name, ints[3], ints[2]));
		// Command types 4 and 7 are Command.OK and Command.EXIT, both at priority 1.
		menuForm.addCommand(commandOk = new Command(app.dalririx.Strings.decode("24B3DE12"), ints[4], ints[0]));
		menuForm.addCommand(commandBack = new Command(app.dalririx.Strings.decode("2094D5C049"), ints[5], ints[0]));
		menuForm.setCommandListener(this);
	}

	/**
	 * ints is nulled too, yet the constructor and commandAction index it.
	 */
	public static void clears() {
		recordIn = null;
		recordDataIn = null;
		store = null;

		choices = null;
		ints = null;
		bytesOut = null;
		dataOut = null;
	}

	public Form menuForm;

	private static ByteArrayInputStream recordIn;
	private static DataInputStream recordDataIn;
	private static RecordStore store;

	private static ByteArrayOutputStream bytesOut;
	private static DataOutputStream dataOut;

	private TextField nameField;
	public static ChoiceGroup choices;
	private static int[] ints;
	private Command commandOk, commandBack;

	public final void commandAction(Command command, Displayable displayable) {
		if (command == commandOk) {
			// Maps the selection to an index: 0 when the first entry is selected, otherwise 1.
			Settings.mapNum = choices.isSelected(ints[2])
					? ints[2] : ints[0];
			Settings.name = nameField.getString().trim();
			try {
				bytesOut = new ByteArrayOutputStream();
				dataOut = new DataOutputStream(bytesOut);
				dataOut.writeInt(Settings.mapNum);
				dataOut.writeUTF(Settings.name);
				dataOut.flush();
				dataOut.close();
				bytesOut.flush();
				store = RecordStore.openRecordStore(app.dalririx.Strings.decode("3B101A12406B775904010B157940545D"), ints[0] != 0);
				byte[] data = bytesOut.toByteArray();
				bytesOut.close();
				// A fresh store gets its first record added; later saves overwrite record 1.
				if (store.getNumRecords() == 0) {
					store.addRecord(data, ints[2], data.length);
				} else {
					store.setRecord(ints[0], data, ints[2], data.length);
				}
				store.closeRecordStore();
			} catch (Exception ex) {
				// On failure, the exception text is shown and the form stays current.
				try {
					store.closeRecordStore();
				} catch (Exception none) {
				}
				app.dalririx.Messages.show(ex.toString());
				return;
			}
			Display.getDisplay(GameMidlet.instance).setCurrent(MainMenu.getScreen());
			app.dalririx.Messages.show(app.dalririx.Strings.decode("24B3DE121057F2900155AAF6D18E8644480106A4905A59100BB6DA0957"));
		}
		// Leaves without saving, so edits on the form are discarded.
		if (command == commandBack) {
			Display.getDisplay(GameMidlet.instance).setCurrent(MainMenu.getScreen());
		}
	}
}

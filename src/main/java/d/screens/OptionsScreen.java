/*
 * Loads three integer game settings from a record store into GameSettings when the class is
 * initialized, shows them on a form with an exclusive two-way choice and two numeric fields, and
 * on Save parses the fields, writes the three values back as one 12-byte record and returns to the
 * main screen. The load and save paths share the static streams and the static record store
 * handle. clears drops those along with the constant table.
 */
package d.screens;

import d.settings.GameSettings;
import d.Static;
import app.dalririx.GameMidlet;
import app.taldanex.MainScreen;
import app.taldanex.Notice;
import app.taldanex.TextDecoder;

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

public final class OptionsScreen implements CommandListener {
	static {
		// cinitclone must run here, before any constructor or commandAction call, because both
		// read the indices table it fills.
		Static.regClass(31);
		cinitclone();
	}
	private Command backCommand;
	private Command saveCommand;
	private TextField firstField;
	private TextField secondField;
	public static ChoiceGroup choiceGroup;
	public Form form;
	// Constant table filled in cinitclone()
	private static int[] indices;
	private static DataInputStream in;
	private static DataOutputStream out;
	private static RecordStore recordStore;
	private static ByteArrayInputStream bytesIn;
	private static ByteArrayOutputStream bytesOut;

	public OptionsScreen() {
		form = new Form(TextDecoder.decode("3C1D07868A8B45102494D4CA40"));
		form.append(TextDecoder.decode("8AF5CC477141455F483B382F7E"));
		final String[] labels = {
				TextDecoder.decode("2A94D4CA44"),
				TextDecoder.decode("3C94D4C844")};
		// Choice type 1 is EXCLUSIVE, so exactly one label is selected, and the stored option
		// picks which one: 0 for the first label, 1 for the second.
		form.append(choiceGroup = new ChoiceGroup(null, indices[0], labels, new Image[indices[1]]));
		choiceGroup.setSelectedIndex(GameSettings.selectedOption, true);
		// Each field takes at most 2 characters under constraint 2 (NUMERIC), so a value such as
		// 12 fits but 123 cannot be typed.
		form.append(firstField = new TextField(TextDecoder.decode("2F1C8FDCAD145DF3C81854"),
				String.valueOf(GameSettings.firstValue), indices[1], indices[1]));
		form.append(secondField = new TextField(TextDecoder.decode("381DADDD44145DF3C81854"),
				String.valueOf(GameSettings.secondValue), indices[1], indices[1]));
		// Save is an OK command (4) at priority 1.
		form.addCommand(saveCommand = new Command(TextDecoder.decode("24B3DE12"), indices[3], indices[0]));
		// Type 7 is EXIT at priority 1, and commandAction only switches screens for it, saving
		// nothing.
		form.addCommand(backCommand = new Command(TextDecoder.decode("2094D5C049"), indices[4], indices[0]));
		form.setCommandListener(this);
	}

	public final void commandAction(final Command c, final Displayable d) {
		if (c == saveCommand) {
			// indices[2] is 0, so selecting the first label stores 0 and any other selection
			// stores 1.
			GameSettings.selectedOption = choiceGroup.isSelected(indices[2]) ? indices[2] : indices[0];
			try {
				GameSettings.firstValue = Integer.parseInt(firstField.getString().trim());
			}
			catch (NumberFormatException ex) {
				// keep the previous value on empty or invalid input
			}
			try {
				GameSettings.secondValue = Integer.parseInt(secondField.getString().trim());
			}
			catch (NumberFormatException ex) {
				// keep the previous value on empty or invalid input
			}
			try {
				// The three settings are stored as consecutive ints in record 1
				out = new DataOutputStream((bytesOut = new ByteArrayOutputStream()));
				out.writeInt(GameSettings.selectedOption);
				out.writeInt(GameSettings.firstValue);
				out.writeInt(GameSettings.secondValue);
				out.close();
				bytesOut.flush();
				// Passing true creates the store if it does not exist yet.
				recordStore = RecordStore.openRecordStore(TextDecoder.decode("3B101A12406B7F66203B"), indices[0] != 0);
				final byte[] record = bytesOut.toByteArray();
				bytesOut.close();
				// In a new store the first added record gets id 1, which is the id that setRecord
				// here and getRecord in cinitclone use later.
				if (recordStore.getNumRecords() == 0) {
					recordStore.addRecord(record, indices[2], record.length);
				}
				else {
					recordStore.setRecord(indices[0], record, indices[2], record.length);
				}
				recordStore.closeRecordStore();
			}
			catch (Exception e) {
				// recordStore may be null or an already closed handle if opening failed, and the
				// inner catch swallows that so the error notice still appears while the form stays
				// shown.
				try {
					recordStore.closeRecordStore();
				}
				catch (Exception none) {}
				Notice.show(e.toString());
				return;
			}
			Display.getDisplay(GameMidlet.instance).setCurrent(MainScreen.getDisplayable());
			Notice.show(TextDecoder.decode("24B3DE121057F2900155AAF6D18E8644480106A4905A59100BB6DA0957"));
		}
		if (c == backCommand) {
			Display.getDisplay(GameMidlet.instance).setCurrent(MainScreen.getDisplayable());
		}
	}

	public static void cinitclone() {
		indices = new int[6];
		indices[0] = 1;
		indices[1] = 2;
		// 0xA & ~0xA is 0 and 0x0D ^ 1 is 12, so the defaults are option 1, first value 12 and
		// second value 0.
		indices[2] = (0xA & (0xA ^ -1));
		indices[3] = 4;
		indices[4] = 0x07;
		indices[5] = (0x0D ^ 1);
		GameSettings.selectedOption = indices[0];
		GameSettings.firstValue = indices[5];
		GameSettings.secondValue = indices[2];
		try {
			// Defaults stay when the record store holds no record yet
			if ((recordStore = RecordStore.openRecordStore(TextDecoder.decode("3B101A12406B7F66203B"), indices[0] != 0)).getNumRecords() != 0) {
				bytesIn = new ByteArrayInputStream(recordStore.getRecord(indices[0]));
				// Reads the three ints in the same order commandAction writes them.
				GameSettings.selectedOption = (in = new DataInputStream(bytesIn)).readInt();
				GameSettings.firstValue = in.readInt();
				GameSettings.secondValue = in.readInt();
			}
			recordStore.closeRecordStore();
			return;
		} 
		catch (Exception e) {
			try {
				recordStore.closeRecordStore();
			}
			catch (Exception none) {}
			return;
		}

	}

	/**
	 * Once indices is null, the constructor and commandAction need cinitclone to run again before
	 * they can be used.
	 */
	public static void clears() {
		out = null; in = null; indices = null; choiceGroup = null;
		recordStore = null; bytesIn = null; bytesOut = null;
	}
}

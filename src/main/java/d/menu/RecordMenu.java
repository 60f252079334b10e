/*
 * Loads and saves two settings, an option index and a text string, as a single record in an RMS
 * record store, and shows them on an editable form. When the class loads, the static initializer
 * copies the stored values into Settings, or keeps the defaults if the store is empty or cannot be
 * read. The constructor builds a form from the current Settings values. Save writes the values
 * back in the same int-then-UTF layout and returns to the main screen. clears drops the static
 * references.
 */
package d.menu;

import d.Static;
import d.data.Settings;
import app.taldanex.Alerts;
import app.dalririx.GameMidlet;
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

/**
 * Record menu.
 */
public final class RecordMenu implements CommandListener {
	private static ByteArrayInputStream recordStream;
	private static RecordStore recordStore;
	private static DataInputStream recordReader;
	private static ByteArrayOutputStream recordBytes;
	private static DataOutputStream recordWriter;
	/**
	 * Constants used as indexes, record ID, sizes and command types. The constructor and
	 * commandAction read them, so they must be set before either runs.
	 */
	private static int[] nums;
	public static ChoiceGroup choiceGroup;
	private TextField nameField;
	public Form form;
	private Command backCommand;
	private Command saveCommand;

	static {
		Static.regClass(28);
		cinitclone();
	}

	/**
	 * Sets up the constants and loads the saved settings from the record store.
	 */
	public static void cinitclone() {
		nums = new int[6];
		nums[0] = 1;
		nums[1] = 2;
		nums[2] = 0;
		nums[3] = 5000;
		nums[4] = 4;
		nums[5] = 7;
		// These defaults stay in Settings whenever the store is empty or reading fails.
		Settings.savedOption = nums[2];
		Settings.savedText = Strings.decode("58");

		try {
			// A second argument of true creates the store if it does not exist yet.
			recordStore = RecordStore.openRecordStore(Strings.decode("3B101A12406B775904010B157940545D"),
					nums[0] != 0);
			if (recordStore.getNumRecords() != 0) {
				// The store holds at most one record, and a fresh store assigns ID 1 to its first
				// added record.
				recordStream = new ByteArrayInputStream(recordStore.getRecord(nums[0]));
				recordReader = new DataInputStream(recordStream);

				// The read order, an int then a UTF string, must match the write order in
				// commandAction.
				Settings.savedOption = recordReader.readInt();
				Settings.savedText = recordReader.readUTF();
			}

			recordStore.closeRecordStore();
			return;
		} catch (Exception e) {
			// Every failure, including a failed open, ends here, and any error while closing is
			// swallowed.
			try {
				recordStore.closeRecordStore();
			} catch (Exception none) {
			}
			return;
		}
	}

	public RecordMenu() {
		(form = new Form(Strings.decode("3C1D07868A8B45102494D4CA40")))
				.append(Strings.decode("8AF5CC477141455F48398FDCBD5711F4F894D5F4"));
		String[] labels = new String[nums[1]];
		labels[nums[2]] = Strings.decode("2AB6CF09107D455505");
		labels[nums[0]] = Strings.decode("3E94D5CE441478440D18");

		// Type 1 is Choice.EXCLUSIVE, so exactly one of the two labels is selected.
		form.append(choiceGroup = new ChoiceGroup(null,
				nums[0], labels,
				new Image[nums[1]]));
		choiceGroup.setSelectedIndex(Settings.savedOption, true);

		// Maximum length is 5000, and constraint 0 is TextField.ANY.
		this.form.append(nameField = new TextField(Strings.decode("21314E0E44515C0A"),
				Settings.savedText, nums[3], nums[2]));

		// Command type 4 is OK and type 7 is EXIT, both at priority 1.
		this.form.addCommand(saveCommand = new Command(Strings.decode("24B3DE12"), nums[4], nums[0]));
		this.form.addCommand(
				backCommand = new Command(Strings.decode("2094D5C049"),
						nums[5], nums[0]));

		this.form.setCommandListener(this);
	}

	/**
	 * Command handler.
	 */
	public final void commandAction(Command command, Displayable displayable) {
		if (command == saveCommand) {
			// Index 0 selected gives 0; any other selection gives 1.
			Settings.savedOption = choiceGroup.isSelected(nums[2]) ? nums[2] : nums[0];
			// Surrounding spaces are dropped, for example "  abc " becomes "abc".
			Settings.savedText = nameField.getString().trim();

			try {
				recordBytes = new ByteArrayOutputStream();
				recordWriter = new DataOutputStream(recordBytes);

				recordWriter.writeInt(Settings.savedOption);
				recordWriter.writeUTF(Settings.savedText);
				recordWriter.flush();
				recordWriter.close();
				recordBytes.flush();

				recordStore = RecordStore.openRecordStore(Strings.decode("3B101A12406B775904010B157940545D"),
						nums[0] != 0);

				byte[] record = recordBytes.toByteArray();
				recordBytes.close();

				// An empty store gets its first record, ID 1; otherwise record 1 is overwritten.
				if (recordStore.getNumRecords() == 0) {
					recordStore.addRecord(record, nums[2], record.length);
				} else {
					recordStore.setRecord(nums[0],
							record,
							nums[2],
							record.length);
				}

				recordStore.closeRecordStore();
			} catch (Exception e) {
				try {
					recordStore.closeRecordStore();
				} catch (Exception none) {
				}
				// On failure the form stays on screen, but Settings already holds the new values
				// in memory.
				Alerts.show(e.toString());
				return;
			}

			Display.getDisplay(GameMidlet.instance)
					.setCurrent(Screens.getMain());

			Alerts.show(Strings.decode("24B3DE121057F2900155AAF6D18E8644480106A4905A59100BB6DA0957"));
		}

		if (command == backCommand) {
			Display.getDisplay(GameMidlet.instance)
					.setCurrent(Screens.getMain());
		}
	}

	/**
	 * Releases the static references.
	 */
	public static void clears() {
		// After this, cinitclone must run again before a new RecordMenu is built, because nums is
		// null.
		recordStream = null;
		recordReader = null;
		recordStore = null;
		choiceGroup = null;
		nums = null;
		recordBytes = null;
		recordWriter = null;
	}
}

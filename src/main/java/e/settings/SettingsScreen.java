/*
 * Loads three stored settings (a mode and two integer bounds) into Config when the class is
 * initialised, and shows them on a form for editing. The static initialiser fills a constant table
 * and reads record 1 of a record store. The constructor builds the form from the current Config
 * values. commandAction writes edited values back to Config and to that same record, then returns
 * to the main menu. Static state is shared by all instances, and clears drops it.
 */
package e.settings;

import e.config.Config;
import e.Static;
import app.dalririx.Alerts;
import app.dalririx.GameMidlet;
import app.dalririx.Screens;
import app.dalririx.Text;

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
	/**
	 * Holds 1, 2, 0, 500, 4, 7 and 99 at indices 0 to 6.
	 */
	private static int[] constants;
	private static RecordStore recordStore;
	private static DataOutputStream recordOut;
	private static DataInputStream recordIn;
	private static ByteArrayInputStream inputBytes;
	private static ByteArrayOutputStream outputBytes;
	public Form menuForm;
	public static ChoiceGroup optionGroup;
	private TextField minField;
	private TextField maxField;
	private Command saveCommand;
	private Command exitCommand;
	
	static
	{
		Static.regClass(29);
		cinitclone();
	}
	
	public static void cinitclone()
	{
		constants = new int[7];
		constants[0x0] = 0x1;
		constants[0x1] = 0x2;
		// Any x AND NOT x is 0, so slot 2 holds 0.
		constants[0x2] = 0x1A & (0x1A ^ 0xFFFFFFFF);
		constants[0x3] = 500;
		constants[0x4] = 0x4;
		constants[0x5] = 0x7;
		constants[0x6] = 0x63;
		// Defaults are mode 0, min 0 and max 99. They stay when the store is empty; if reading
		// fails partway, the values already read are kept.
		Config.mode = constants[0x2];
		Config.minValue = constants[0x2];
		Config.maxValue = constants[0x6];
		
		try
		{
			// The second argument is true, so the store is created if it does not exist.
			recordStore = RecordStore.openRecordStore(Text.text("3B101A12406B775C01053E0E534044420D"), constants[0x0] != 0);
			
			if(recordStore.getNumRecords() != 0)
			{
				// Only record 1 is used, and reads must follow the write order in commandAction:
				// mode, min, max.
				inputBytes = new ByteArrayInputStream(recordStore.getRecord(constants[0x0]));
				recordIn = new DataInputStream(inputBytes);
				Config.mode = recordIn.readInt();
				Config.minValue = recordIn.readInt();
				Config.maxValue = recordIn.readInt();
			}
			
			recordStore.closeRecordStore();
		} catch(Exception exception)
		{
			// Any error from closing is swallowed, including a null store after the first open
			// failed.
			try
			{
				recordStore.closeRecordStore();
			} catch(Exception none) {}
		}
	}
	
	public final void commandAction(Command command, Displayable displayable)
	{
		if(command == saveCommand)
		{
			// The first choice selected gives mode 0; otherwise the mode is 1.
			Config.mode = optionGroup.isSelected(constants[0x2]) ? constants[0x2] : constants[0x0];
			try
			{
				Config.minValue = Integer.parseInt(minField.getString().trim());
			} catch(NumberFormatException ex)
			{
				// keep the previous value on empty or invalid input
			}
			try
			{
				Config.maxValue = Integer.parseInt(maxField.getString().trim());
			} catch(NumberFormatException ex)
			{
				// keep the previous value on empty or invalid input
			}
			
			try
			{
				outputBytes = new ByteArrayOutputStream();
				recordOut = new DataOutputStream(outputBytes);
				recordOut.writeInt(Config.mode);
				recordOut.writeInt(Config.minValue);
				recordOut.writeInt(Config.maxValue);
				recordOut.flush();
				recordOut.close();
				outputBytes.flush();
				recordStore = RecordStore.openRecordStore(Text.text("3B101A12406B775C01053E0E534044420D"),
				constants[0x0] != 0);
				byte[] recordBytes = outputBytes.toByteArray();
				outputBytes.close();
				
				// In an empty store addRecord creates record 1. Later saves overwrite record 1
				// instead of adding another record.
				if(recordStore.getNumRecords() == 0)
					recordStore.addRecord(recordBytes, constants[0x2], recordBytes.length);
				else
					recordStore.setRecord(constants[0x0], recordBytes, constants[0x2], recordBytes.length);
				
				recordStore.closeRecordStore();
			} catch(Exception exception)
			{
				try
				{
					recordStore.closeRecordStore();
				} catch(Exception none) {}
				// The form stays on screen. Config keeps the new values even though they were not
				// stored.
				Alerts.show(exception.toString());
				return;
			}
			
			Display.getDisplay(GameMidlet.instance).setCurrent(Screens.mainMenu());
			Alerts.show(Text.text("24B3DE121057F2900155AAF6D18E8644480106A4905A59100BB6DA0957"));
		}
		
		if(command == exitCommand)
			Display.getDisplay(GameMidlet.instance).setCurrent(Screens.mainMenu());
	}
	
	public SettingsScreen()
	{
		menuForm = new Form(Text.text("3C1D07868A8B45102494D4CA40"));
		menuForm.append(Text.text("8AF5CC477141455F48398FDD9D401178ABD9000F"));
		// An exclusive choice (type 1) with two entries and an image array of two nulls. The
		// selected index comes from Config.mode.
		menuForm.append(optionGroup = new ChoiceGroup(null, constants[0x0], new String[] {
				Text.text("2494D4CA44147F5789CFC512107A5959ABDF00"), Text.text("2494D4CA44140010ABE14E23454D117E0094D4C244")
		}, new Image[constants[0x1]]));
		optionGroup.setSelectedIndex(Config.mode, true);
		// Both fields use the numeric constraint (2). The min field holds at most one character
		// and the max field up to 500.
		menuForm.append(minField = new TextField(Text.text("2494D4CA441459F3C41B0647D18FAE10ABC154"), String.valueOf(Config.minValue),
		constants[0x0], constants[0x1]));
		menuForm.append(maxField = new TextField(Text.text("3B94D5F61058D08ACF1B4E0BD18E9C44481DADCB5E5C0B"), String.valueOf(Config.maxValue),
		constants[0x3], constants[0x1]));
		menuForm.addCommand(saveCommand = new Command(Text.text("24B3DE12"), Command.OK, constants[0x0]));
		menuForm.addCommand(exitCommand = new Command(Text.text("2094D5C049"), Command.EXIT, constants[0x0]));
		menuForm.setCommandListener(this);
	}
	
	/**
	 * After this, constants and optionGroup are null. A later constructor call or save would throw
	 * NullPointerException until cinitclone runs again.
	 */
	public static void clears()
	{
		recordOut = null;
		optionGroup = null;
		recordIn = null;
		inputBytes = null;
		outputBytes = null;
		constants = null;
		recordStore = null;
	}
}

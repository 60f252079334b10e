/*
 * Presents an options form with two exclusive two-entry choices and a name field, and keeps those
 * three values in a record store. The static initializer fills a small constant table and loads
 * any stored record into GameData. The constructor builds the form from GameData. On save,
 * commandAction copies the form into GameData, serializes it as record 1 and returns to the main
 * menu. The static streams, store and choice groups are shared across these calls, and clears
 * drops them all.
 */
package e.ui;

import e.Static;
import e.data.GameData;
import app.dalririx.GameMidlet;
import app.dalririx.MainMenu;
import app.dalririx.Notifier;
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

public final class OptionsScreen  implements CommandListener {

  public static ChoiceGroup choiceA;

  public static ChoiceGroup choiceB;

  private TextField nameField;

  public Form form;

  private Command backCommand;

  private Command saveCommand;

  private static RecordStore recordStore;

  private static DataInputStream inStream;
  private static ByteArrayInputStream recordIn;

  private static DataOutputStream outStream;
  private static ByteArrayOutputStream outBuffer;

  /**
   * Constant table: index 0 is 1 (exclusive choice type, record id, create flag, command
   * priority), index 1 is the label count 2, index 2 is 0 (first index, write offset, TextField
   * ANY constraint), index 3 is the 5000-character name limit, and indexes 4 and 5 are the Command
   * OK and EXIT types.
   */
  private static int[] settings;

  static {
    Static.regClass(34);
    cinitclone();
  }

  // Fills the constant table and loads the stored options, if any
  public static void cinitclone() {
    (settings = new int[6])[0] = 1;
    settings[1] = 2;
    settings[2] = 0;
    settings[3] = 5000;
    settings[4] = 4;
    settings[5] = 7;
    // Defaults, kept when the store is empty or the read fails early.
    GameData.firstOption = settings[2];
    GameData.secondOption = settings[2];
    GameData.playerName = TextDecoder.decode("000000005851435F");
    try {
      // The true create flag makes an absent store be created, so the first run sees zero records
      // and keeps the defaults.
      if ((recordStore =
              RecordStore.openRecordStore(
                  TextDecoder.decode("3B101A12406B794506012C084347"), settings[0] != 0))
          .getNumRecords() != 0) {
        // Record 1 holds two ints then a UTF string, the order commandAction writes; if a read
        // fails midway, fields already read keep their new values.
        recordIn = new ByteArrayInputStream(recordStore.getRecord(settings[0]));
        GameData.firstOption = (inStream = new DataInputStream(recordIn)).readInt();
        GameData.secondOption = inStream.readInt();
        GameData.playerName = inStream.readUTF();
      }
      recordStore.closeRecordStore();
      return;
    } catch (Exception e) {
      // The store may never have opened, so a failing close is swallowed too.
      try {
        recordStore.closeRecordStore();
      } catch (Exception none) {
      }
      return;
    }
  }

  /**
   * Releases every static reference; the constructor and commandAction read settings and the
   * choice groups, so cinitclone must run again before either is used.
   */
  public static void clears() {
    inStream = null;
    outBuffer = null;
    settings = null;
    outStream = null;
    recordIn = null;
    choiceA = null;
    choiceB = null;
    recordStore = null;
  }

  public OptionsScreen() {
    this.form =
        new Form(TextDecoder.decode(
                "3C1D07868A8B45102494D4CA40"));

    form.append(
        TextDecoder.decode(
                "8AF5CC477141455F4826AAE45E14735F1B06"));

    int choiceType = settings[0];
    String[] labels = new String[settings[1]];
    labels[settings[2]] =
        TextDecoder.decode(
                "ACE58FDC995A561001184E0458D58AAD4817011443");
    labels[settings[0]] =
        TextDecoder.decode(
                "2B1D1B1ED18FB25E481E06121005041045555C5E");

    // The stored option picks the initial entry; a stored value other than 0 or 1 makes
    // setSelectedIndex throw here.
    form.append(choiceA = new ChoiceGroup(null, choiceType, labels, new Image[settings[1]]));
    choiceA.setSelectedIndex(GameData.firstOption, true);

    form.append(
        TextDecoder.decode(
                "8AF5CC47645CD08ACD0C4E255F4742103C1DADCB0F"));

    choiceType = settings[0];
    labels = new String[settings[1]];
    labels[settings[2]] =
        TextDecoder.decode(
                "2AB6CF081042D08BE3551A15F399115207061D");
    labels[settings[0]] =
        TextDecoder.decode(
                "3CB6CE091047F2911C550C084347");

    this.form.append(choiceB = new ChoiceGroup(null, choiceType, labels, new Image[settings[1]]));
    choiceB.setSelectedIndex(GameData.secondOption, true);

    // A stored name longer than 5000 characters would make this TextField constructor throw.
    this.form.append(
        nameField =
            new TextField(
                TextDecoder.decode(
                        "2F94D5CA591447D1D3FE4E1342F79C100A1A1D141040D08BF31C54"),
                GameData.playerName,
                settings[3],
                settings[2]));

    // Cmd
    this.form.addCommand(
        saveCommand =
            new Command(
                TextDecoder.decode(
                        "24B3DE12"),
                settings[4],
                settings[0]));

    // Back uses the EXIT type beside save's OK type, both priority 1, and both reach commandAction
    // through this listener.
    this.form.addCommand(
        backCommand =
            new Command(
                TextDecoder.decode(
                        "2094D5C049"),
                settings[5],
                settings[0]));

    this.form.setCommandListener(this);
  }

  public final void commandAction(Command c, Displayable d) {
    if (c == saveCommand) {
      // Entry 0 selected gives 0, anything else gives 1; the trimmed name turns an all-space entry
      // into an empty string.
      GameData.firstOption = (choiceA.isSelected(settings[2])) ? settings[2] : settings[0];
      GameData.secondOption = (choiceB.isSelected(settings[2])) ? settings[2] : settings[0];
      GameData.playerName = nameField.getString().trim();
      // Written in the exact order cinitclone reads back: int, int, UTF.
      try {
        outBuffer = new ByteArrayOutputStream();
        outStream = new DataOutputStream(outBuffer);

        outStream.writeInt(GameData.firstOption);
        outStream.writeInt(GameData.secondOption);
        outStream.writeUTF(GameData.playerName);

        outStream.flush();
        outStream.close();
        outBuffer.flush();

        recordStore =
            RecordStore.openRecordStore(
                TextDecoder.decode(
                        "3B101A12406B794506012C084347"),
                    settings[0] != 0);

        byte[] arrayBytes = outBuffer.toByteArray();
        outBuffer.close();

        // The first record added to a new store gets id 1, the id cinitclone reads; later saves
        // overwrite it.
        if (recordStore.getNumRecords() == 0) {
          recordStore.addRecord(arrayBytes, settings[2], arrayBytes.length);
        } else {
          recordStore.setRecord(settings[0], arrayBytes, settings[2], arrayBytes.length);
        }

        recordStore.closeRecordStore();
      } catch (Exception e) {
        try {
          recordStore.closeRecordStore();
        } catch (Exception none) {
        }
        Notifier.show(e.toString());
        return;
      }
      Display.getDisplay(GameMidlet.instance)
          .setCurrent(MainMenu.getDisplayable());

      Notifier.show(
          TextDecoder.decode(
              "24B3DE121057F2900155AAF6D18E8644480106A4905A59100BB6DA0957"));
    }

    // Back leaves GameData and the store untouched, discarding edits made on the form.
    if (c == backCommand) {
      Display.getDisplay(GameMidlet.instance)
          .setCurrent(MainMenu.getDisplayable());

    }
  }
}

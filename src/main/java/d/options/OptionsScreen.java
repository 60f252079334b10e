/*
 * Loads a mode index and an integer value from a named record store into Settings when the class
 * initializes, shows them on a form, and writes them back when the user saves. The static
 * initializer fills the constants table before any constructor runs, and both the constructor and
 * commandAction index that table. Loading and saving each open the same store, read or write one
 * record of two ints (mode first, then value), and close it again. Saving or cancelling returns
 * the display to the main screen.
 */
package d.options;

import d.config.Settings;
import d.Static;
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

public final class OptionsScreen implements CommandListener{

  public Form            menuForm;
  /**
   * Static, so every instance and clears() share this one choice group.
   */
  public static ChoiceGroup  modeChoice;
  private TextField       valueField;
  private Command          saveCommand;
  private Command       cancelCommand;
    
    static {
        Static.regClass(24);
        cinitclone();
    }
   
    private static RecordStore                store;
    private static ByteArrayInputStream byteInput;   
    private static DataInputStream input;   
    private static ByteArrayOutputStream  byteOutput;
    private static DataOutputStream output;
    /**
     * Small ints used as indexes, record id, MIDP type codes and defaults; cinitclone must fill it
     * before the constructor or commandAction run.
     */
    private static int[] constants;

    public static void cinitclone(){
        constants = new int[9];
        constants[0] = 1;
        constants[1] = 5;
        constants[2] = 0;
        constants[3] = 2;
        constants[4] = 3;
        constants[5] = 4;
        constants[6] = 5000;
        constants[7] = 7;
        constants[8] = 1000;
        
        // These defaults (mode 0, value 1000) stay when the store is empty or opening fails; if
        // the record is too short, a mode read before the failure is kept.
        Settings.selectedMode = constants[2];
        Settings.value        = constants[8];
        
        try
        {
            // The second argument is true, so the store is created when it does not exist yet.
            store = RecordStore.openRecordStore( Strings.decode( "3B101A12406B70451C1A3E08595A45" ), constants[0] != 0 );

            if ( store.getNumRecords() != 0 )
            {
                // MIDP record IDs start at 1; the record holds two big-endian ints as written by
                // commandAction.
                byteInput = new ByteArrayInputStream( store.getRecord( constants[0] ) );
                input = new DataInputStream( byteInput );
                
                Settings.selectedMode = input.readInt();
                Settings.value        = input.readInt();
            }

            store.closeRecordStore();
        }
        catch ( Exception e )
        {
            // Errors on this close are ignored because the store may be null or already closed.
            try { store.closeRecordStore(); } catch ( Exception none ) {}
        }
    }

  public OptionsScreen()
  {
            menuForm   = new Form( Strings.decode( "3C1D07868A8B45102494D4CA40" ) );

            menuForm.append( Strings.decode( "8AF5CC477141455F48368FDCA95A56103C1C8FDCB159117EACF60000" ) );
            // Type 1 is EXCLUSIVE, so one of the five items is selected; item positions 0 to 4 are
            // the values kept in Settings.selectedMode.
            menuForm.append( modeChoice    = new ChoiceGroup( null, constants[0], new String[]{ Strings.decode( "3C94D4C844" ), 
                                                                                                Strings.decode( "3B94D5CE53147CD1D2D4000F" ), 
                                                                                                Strings.decode( "3C1DADC55E146158ABD41E" ), 
                                                                                                Strings.decode( "3C1D8FDCB3147DD1D3C40D" ),
                                                                                                Strings.decode( "2B1D0F0C4255" ) }, new Image[ constants[1] ] ) );
            modeChoice.setSelectedIndex( Settings.selectedMode, true );
            // Maximum size 5000 with constraint 2 (NUMERIC), pre-filled with the current value.
            menuForm.append( valueField    = new TextField( Strings.decode( "2B94D5FE5E5311440194D5E65D145FF4EB1B09475B5C581020254E03F684D08BF31C54" ),
                                                            String.valueOf( Settings.value ),
                                                            constants[6], constants[3] ));
            

            // Type 4 is OK and type 7 is EXIT, both with priority 1.
            menuForm.addCommand( saveCommand   = new Command( Strings.decode( "24B3DE12" ), constants[5], constants[0] ) );
            menuForm.addCommand( cancelCommand = new Command( Strings.decode( "2094D5C049" ), constants[7], constants[0] ) );

            menuForm.setCommandListener( this );
  }

    public final void commandAction( Command c, Displayable d )
    {
        if ( c == saveCommand )
        {
            // Checks items 0 to 3 in order and falls back to 4; for example, with the third item
            // chosen, isSelected(2) is true and the mode becomes 2.
            Settings.selectedMode = modeChoice.isSelected( constants[2] ) ? constants[2] :
                                    modeChoice.isSelected( constants[0] ) ? constants[0] :
                                    modeChoice.isSelected( constants[3] ) ? constants[3] :
                                    modeChoice.isSelected( constants[4] ) ? constants[4] :
                                    constants[5] ;
            
            try
            {
                // For example, " 250 " trims to "250" and parses to 250.
                Settings.value    = Integer.parseInt( valueField.getString().trim() );
            }
            catch ( NumberFormatException ex )
            {
                // keep the previous value on empty or invalid input
            }
            
            try
            {
                // Writes eight bytes, mode then value, in the same order cinitclone reads them.
                byteOutput = new ByteArrayOutputStream();
                output = new DataOutputStream( byteOutput );

                output.writeInt( Settings.selectedMode );
                output.writeInt( Settings.value );

                output.flush();
                output.close();
                byteOutput.flush();
                store = RecordStore.openRecordStore( Strings.decode( "3B101A12406B70451C1A3E08595A45" ), constants[0] != 0 );
                byte[] data = byteOutput.toByteArray();
                byteOutput.close();
                
                // The first save adds the record; later saves overwrite record 1 in place.
                if ( store.getNumRecords() == 0 ) store.addRecord( data, constants[2], data.length );
                else store.setRecord( constants[0], data, constants[2], data.length );
                
                store.closeRecordStore(); 
            }
            catch( Exception e )
            {
                // On failure the exception text is shown and the form stays current, because the
                // return skips the screen switch.
                try { store.closeRecordStore(); } catch ( Exception none ) {}
                Alerts.show( e.toString() );
                return;
            }
            
            // The main screen is set before the confirmation alert is shown.
            Display.getDisplay( GameMidlet.instance ).setCurrent( Screens.getMain() );
            Alerts.show( Strings.decode( "24B3DE121057F2900155AAF6D18E8644480106A4905A59100BB6DA0957" ) );
        }

        if ( c == cancelCommand )
        {
            Display.getDisplay( GameMidlet.instance )  .setCurrent( Screens.getMain() );
        }
    }
    
    /**
     * Drops the static references; cinitclone must run again before a new OptionsScreen can index
     * constants.
     */
    public static void clears(){
        input       = null;
        modeChoice  = null;
        byteInput   = null;
        output      = null;
        constants   = null;
        byteOutput  = null;
        store       = null;
    }
}

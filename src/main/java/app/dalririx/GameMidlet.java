/*
 * Holds the MIDlet's entry point and its shared static state. Loading the class registers it and
 * parses a bundled resource into parallel entry arrays. The constructor reads title and mask
 * resources, connects the Manager to the GameCanvas, shows the canvas and starts its thread.
 * openUrl passes a URL to the platform and then ends the MIDlet, and clears resets every static
 * field.
 */
package app.dalririx;

import e.Static;
import e.TextUtil;
import e.data.ServerData;
import e.taldanex.GameCanvas;

import java.io.InputStream;

import javax.microedition.io.ConnectionNotFoundException;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class GameMidlet extends MIDlet {

    /**
     * Set by the constructor and used by openUrl to reach platformRequest; clears sets it back to
     * null.
     */
    public static GameMidlet instance;

    public static String title;

    public static byte mask;

    // Constant table used to build the entry resource name and its indices.
    private static int[] table;

    /**
     * entryInts, entryTexts and entryBytes are parallel to ServerData.names, one slot per resource
     * line, filled by cinitclone.
     */
    public static int[] entryInts;

    public static String[] entryTexts;

    public static int[] values;

    public static byte[] entryBytes;

    public static String text;

    public static byte state;

    public static byte flag;

    public static int counter;

    static {
        // Registration runs before cinitclone, so it happens even if parsing fails.
        Static.regClass(36);
        cinitclone();
    }

    // Builds a resource name from the constant table and parses its lines into the entry arrays.
    public static void cinitclone() {
        // table[0] evaluates to zero (x & ~x) and serves as the constant 0 throughout. table[1] is
        // the name length, and the other entries are index/value pairs for the byte writes below.
        table = new int[25];
        int n = 0;
        table[n++] = 0x3c & (0x3c ^ -1);
        table[n++] = 14;
        table[n++] = 76;
        table[n++] = 1;
        table[n++] = 105;
        table[n++] = 2;
        table[n++] = 115;
        table[n++] = 3;
        table[n++] = 116;
        table[n++] = 4;
        table[n++] = 83;
        table[n++] = 5;
        table[n++] = 101;
        table[n++] = 6;
        table[n++] = 114;
        table[n++] = 7;
        table[n++] = 118;
        table[n++] = 1 ^ 9;
        table[n++] = 9;
        table[n++] = 10;
        table[n++] = 46;
        table[n++] = 11;
        table[n++] = 12;
        table[n++] = 120;
        table[n++] = 13;
        try {
            byte[] nameBytes = new byte[table[1]];
            nameBytes[table[0]] = (byte) table[2];
            nameBytes[table[3]] = (byte) table[4];
            nameBytes[table[5]] = (byte) table[6];
            nameBytes[table[7]] = (byte) table[8];
            nameBytes[table[9]] = (byte) table[10];
            nameBytes[table[11]] = (byte) table[12];
            nameBytes[table[13]] = (byte) table[14];
            nameBytes[table[15]] = (byte) table[16];
            // Earlier values (table[12], table[14], table[8]) are reused to fill later positions,
            // so the table needs no duplicate values.
            nameBytes[table[17]] = (byte) table[12];
            nameBytes[table[18]] = (byte) table[14];
            nameBytes[table[19]] = (byte) table[20];
            nameBytes[table[21]] = (byte) table[8];
            nameBytes[table[22]] = (byte) table[23];
            nameBytes[table[24]] = (byte) table[8];
            // Trimming stops a trailing separator from producing an empty last line that would
            // fail to parse.
            String content = ServerData.readText(new String(nameBytes)).trim();
            String[] lines = TextUtil.split(content, StringCodec.decode("44"), table[0]);
            ServerData.names = new String[lines.length];
            entryTexts = new String[lines.length];
            entryInts = new int[lines.length];
            entryBytes = new byte[lines.length];
            for (int i = table[0]; i < lines.length; i++) {
                // Fields 0 to 3 are read through table[0], table[3], table[5] and table[7]. A line
                // with fewer than four fields, a non-numeric number, or an id outside -128..127
                // throws.
                String[] elements = TextUtil.split(lines[i], StringCodec.decode("52"), table[0]);
                String name = elements[table[0]].trim();
                String host = elements[table[3]].trim();
                int number = Integer.parseInt(elements[table[5]].trim());
                byte id = Byte.parseByte(elements[table[7]].trim());
                ServerData.names[i] = name;
                entryTexts[i] = host;
                entryInts[i] = number;
                entryBytes[i] = id;
            }
            return;
        } catch (Exception ignore) {
            return;
        }
    }

    /**
     * start application method.
     */
    protected void startApp() {}

    /**
     * Reads the whole stream with a single read sized by available(). Any exception, including a
     * null stream, yields an empty string.
     */
    private static String readResource(String fname) {
        InputStream is = ResourceLoader.open(StringCodec.decode("47") + fname);
        String result;
        try {
            byte[] data = new byte[is.available()];
            is.read(data);
            result = new String(data, StringCodec.decode("3D21284A08"));
        } catch (Exception ignore) {
            result = "";
        } finally {
            try {
                is.close();
            } catch (Exception none) {
            }
        }
        return result;
    }

    /** Creates a new instance of GameMidlet*/
    public GameMidlet() {
        GameContext.getInstance().storage = Storage.getInstance();
        instance = this;

        title = readResource(StringCodec.decode("09120B09441A45481C"));
        // The mask resource must parse as a byte. Otherwise NumberFormatException leaves the
        // constructor.
        mask = Byte.parseByte(readResource(StringCodec.decode("180701115950544246011613")));
        System.out.println(StringCodec.decode("29322B29640E11") + title + StringCodec.decode("44553E357F6278742D275447") + mask);

        // This reads table, so it must run before clears nulls it.
        Config.mode = table[0];
        Manager.config = new Config();
        Manager manager = Manager.getInstance();
        GameCanvas.getInstance().game = manager;
        Display.getDisplay(this).setCurrent(GameCanvas.getInstance());
        // This guard avoids starting a second canvas thread while the canvas reports it is
        // running.
        if (!GameCanvas.running) {
            new Thread(GameCanvas.getInstance()).start();
        }
    }

    protected void pauseApp() {}

    protected void destroyApp(boolean unconditional) {}

    /**
     * An empty URL does nothing. After a successful request the MIDlet ends, but on
     * ConnectionNotFoundException it keeps running.
     */
    public static void openUrl(String url) {
        if (!url.equals("")) {
            try {
                GameMidlet.instance.platformRequest(url);
                GameMidlet.instance.notifyDestroyed();
                return;
            } catch (ConnectionNotFoundException ex) {
                ex.printStackTrace();
                return;
            }
        }
    }

    /**
     * Resets every static field, table included, so the constructor cannot run again until
     * cinitclone rebuilds it.
     */
    public static void clears() {
        entryBytes = null;
        title = null;
        entryInts = null;
        flag = 0;
        entryTexts = null;
        values = null;
        instance = null;
        table = null;
        text = null;
        state = 0;
        mask = 0;
        counter = 0;
    }


}

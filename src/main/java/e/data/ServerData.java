/*
 * Holds the server name list and reads a text resource from the jar root into a String. names
 * starts as an empty array, and clears sets it to null.
 */
package e.data;

import e.Static;

import java.io.InputStream;

/** The server list: names are filled by GameMidlet from the text that readText gives. */
public final class ServerData {

    public static String[] names;

    static {
        Static.regClass(316);
        cinitclone();
    }

    public static void cinitclone() {
        names = new String[0];
    }

    /** The text of a resource at the root of the MIDlet; "" when it is missing or unreadable. */
    public static String readText(String name) {
        // The leading slash makes the lookup start at the root instead of this class's package.
        InputStream is = ServerData.class.getResourceAsStream("/" + name);
        try {
            // A missing resource leaves is null, so this line throws and the catch returns "".
            byte[] data = new byte[is.available()];
            is.read(data);
            is.close();
            return new String(data);
        } catch (Exception e) {
            return "";
        }
    }

    public static void clears() {
        names = null;
    }
}

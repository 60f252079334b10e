/*
 * Builds one ByteMessage per call, writes the text into it as UTF and hands it to Connection for
 * sending. Both public methods share sendText and differ only in the type byte: 9 to open a chat
 * and 10 for chat text. The singleton is created by cinitclone and is null after clears().
 */
package app.taldanex;

import java.io.IOException;

import app.Static;

/** Sends chat: opening a chat with a player and the chat text, each as one ByteMessage frame. */
public final class Messenger {

    private static Messenger instance;

    static {
        Static.regClass(705);
        cinitclone();
    }

    public static void cinitclone() {
        instance = new Messenger();
    }

    public static void clears() {
        instance = null;
    }

    public static Messenger getInstance() {
        return instance;
    }

    public final void openChat(String name) {
        sendText((byte) 9, name);
    }

    public final void sendChat(String text) {
        sendText((byte) 10, text);
    }

    private static void sendText(byte type, String text) {
        ByteMessage m = new ByteMessage(type);
        try {
            // writeUTF adds a 2-byte length before the text. A string that encodes to more than
            // 65535 bytes throws UTFDataFormatException. Any IOException is caught, and the frame
            // is still sent.
            m.getDataOut().writeUTF(text);
        } catch (IOException e) {
        }
        Connection.getInstance().send(m);
    }
}

/*
 * Writes a chat name or line as one UTF string into a StreamHolder of type 9 or 10 and passes it
 * to the shared Connection, which opens the socket when needed and frames it.
 */
package app.dalririx;

import java.io.IOException;

import app.taldanex.Connection;
import app.taldanex.StreamHolder;
import e.Static;

/** Sends chat for copy B, each as one StreamHolder frame over the one connection. */
public final class Service {

    private static Service instance;

    static {
        Static.regClass(701);
        cinitclone();
    }

    public static void cinitclone() {
        instance = new Service();
    }

    public static void clears() {
        instance = null;
    }

    public static Service getInstance() {
        return instance;
    }

    public final void openChat(String name) {
        send((byte) 9, name);
    }

    public final void sendChat(String text) {
        send((byte) 10, text);
    }

    private static void send(byte type, String text) {
        StreamHolder h = new StreamHolder(type);
        try {
            h.getOutput().writeUTF(text);
        } catch (IOException e) {
        }
        Connection.getInstance().send(h);
    }
}

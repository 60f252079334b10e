/*
 * Sends client actions over the shared Connection and can reopen it. Each send builds a
 * StreamHolder whose byte is the action type, writes int arguments to its output and hands it to
 * the connection. send(ActionRequest) uses type 11 with the target id, and send(int, int[]) writes
 * every argument in order. characterName is only reset here.
 */
package e.core;

import java.io.IOException;

import app.taldanex.Connection;
import app.taldanex.StreamHolder;
import e.Static;
import e.taldanex.ActionRequest;

/** Copy B's session on the one connection: action requests and reconnecting. */
public final class Session {

    public static String characterName;

    static {
        Static.regClass(702);
        cinitclone();
    }

    public static void cinitclone() {
        characterName = null;
    }

    public static void clears() {
        characterName = null;
    }

    public static void send(ActionRequest request) {
        StreamHolder h = new StreamHolder((byte) 11);
        try {
            h.getOutput().writeInt(request.targetId);
        } catch (IOException e) {
        }
        Connection.getInstance().send(h);
    }

    /** An action of the auto tasks (types 20-26, see ServerSupport), its arguments as ints. */
    public static void send(int type, int[] args) {
        // The type is narrowed to a byte, and the action types 20 to 26 fit in it.
        StreamHolder h = new StreamHolder((byte) type);
        try {
            // Arguments go out in array order. For example, moveTo's type 20 carries map, zone, x
            // and y.
            for (int i = 0; i < args.length; i++)
                h.getOutput().writeInt(args[i]);
        } catch (IOException e) {
        }
        Connection.getInstance().send(h);
    }

    /** Drops the connection and opens it again. */
    public static void reconnect() {
        // The connection is closed before open runs.
        Connection.getInstance().close();
        Connection.getInstance().open();
    }
}

/*
 * Owns one socket to the game server and writes and reads length-prefixed frames on it. The first
 * send opens it, starting both receive paths and a reader thread. Every send writes one frame
 * under the object's lock. An I/O failure closes everything, and the next send connects again.
 */
package app.taldanex;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.io.Connector;
import javax.microedition.io.StreamConnection;

import app.MessageMonitor;
import app.MessageRecorder;
import app.Static;

/**
 * The one socket connection to the game server, for both copies. The address comes from the
 * settings game.host (default loopback) and game.port (default 14444). A frame is the type byte,
 * the payload length as an int, then the payload; each frame read back is handed to both receive
 * paths (ByteMessage and StreamHolder).
 */
public final class Connection {

    private static Connection instance;
    private StreamConnection conn;
    private DataOutputStream out;
    private DataInputStream in;

    static {
        Static.regClass(701);
        cinitclone();
    }

    public static void cinitclone() {
        instance = new Connection();
    }

    /**
     * Closes the socket before dropping the instance; getInstance then returns null until
     * cinitclone runs.
     */
    public static void clears() {
        instance.close();
        instance = null;
    }

    public static Connection getInstance() {
        return instance;
    }

    public static String url() {
        String host = System.getProperty("game.host");
        String port = System.getProperty("game.port");
        return "socket://" + (host == null ? "127.0.0.1" : host) + ":" + (port == null ? "14444" : port);
    }

    public final synchronized boolean open() {
        if (out != null) {
            return true;
        }
        try {
            conn = (StreamConnection) Connector.open(url());
            out = conn.openDataOutputStream();
            in = conn.openDataInputStream();
            // Both receive paths start before the reader thread, so they are up before the first
            // frame is read.
            MessageRecorder.start();
            MessageMonitor.start();
            // The reader keeps its own stream reference, so after a reconnect an old reader can
            // tell it is stale.
            final DataInputStream din = in;
            new Thread(new Runnable() {
                public void run() {
                    read(din);
                }
            }).start();
            return true;
        } catch (IOException e) {
            // Releases whatever opened before the failure, for example the connection when a
            // stream failed to open.
            close();
            return false;
        }
    }

    public final synchronized void close() {
        try {
            if (in != null)
                in.close();
            if (out != null)
                out.close();
            if (conn != null)
                conn.close();
        } catch (IOException e) {
        }
        in = null;
        out = null;
        conn = null;
    }

    public final synchronized boolean send(byte type, byte[] data) {
        // Connects on demand; open and send share the object's lock, so frames from different
        // threads never interleave.
        if (!open()) {
            return false;
        }
        try {
            out.writeByte(type);
            // Type 10 with a 5-byte payload goes out as 1 + 4 + 5 = 10 bytes.
            out.writeInt(data.length);
            out.write(data);
            out.flush();
            return true;
        } catch (IOException e) {
            close();
            return false;
        }
    }

    public final boolean send(ByteMessage m) {
        boolean sent = send(m.type, m.toByteArray());
        // Released after the send whether or not it succeeded.
        m.close();
        return sent;
    }

    public final boolean send(StreamHolder h) {
        boolean sent = send(h.value, h.toByteArray());
        h.closeStreams();
        return sent;
    }

    public final void sendCommand(String text) {
        ByteMessage m = new ByteMessage((byte) 1);
        try {
            m.getDataOut().writeUTF(text);
        } catch (IOException e) {
        }
        send(m);
    }

    /** Reads frames until the stream ends; then closes it if it is still the current one. */
    private void read(DataInputStream din) {
        try {
            while (true) {
                byte type = din.readByte();
                byte[] data = new byte[din.readInt()];
                din.readFully(data);
                new ByteMessage(type, data).close();
                new StreamHolder(type, data).closeStreams();
            }
        } catch (IOException e) {
            synchronized (this) {
                // Closes only when din is still the open stream, so a reader left from an older
                // connection never closes a newer one.
                if (in == din)
                    close();
            }
        }
    }
}

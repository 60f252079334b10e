/*
 * STAND-IN, not the real game server (which cannot be had). A small loopback server for runs and
 * tests: it listens on 127.0.0.1 at the port of the setting game.port (0 = any free port), accepts
 * the client's connections, reads the frames that the client's own code writes
 * ([type byte][int payload length][payload]), keeps and prints each one, and answers each with a
 * frame of the same type and payload so that the client's receive path runs.
 * Start: java -cp <test classpath> server.GameServer   (-Dgame.port=14444 by default)
 */
package server;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

public final class GameServer implements Runnable {

    /** One received frame. */
    public static final class Frame {
        public final byte type;
        public final byte[] payload;

        Frame(byte type, byte[] payload) {
            this.type = type;
            this.payload = payload;
        }

        /** The payload as a stream, to read mixed fields. */
        public DataInputStream in() {
            return new DataInputStream(new ByteArrayInputStream(payload));
        }

        /** The payload read as one UTF string (writeUTF). */
        public String text() {
            try {
                return in().readUTF();
            } catch (IOException e) {
                throw new IllegalStateException("payload is no UTF string", e);
            }
        }

        /** The payload read as ints (whole payload). */
        public int[] ints() {
            int[] r = new int[payload.length / 4];
            DataInputStream d = in();
            try {
                for (int i = 0; i < r.length; i++)
                    r[i] = d.readInt();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            return r;
        }

        public String toString() {
            StringBuilder b = new StringBuilder("type=" + type + " payload=[");
            for (int i = 0; i < payload.length; i++)
                b.append(i == 0 ? "" : " ").append(String.format("%02x", payload[i] & 0xff));
            return b.append(']').toString();
        }
    }

    private final ServerSocket socket;
    private final List<Frame> received = new ArrayList<Frame>();
    private int connections;

    public GameServer(int port) throws IOException {
        socket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
    }

    public int port() {
        return socket.getLocalPort();
    }

    /** Accepts connections on a daemon thread. */
    public GameServer start() {
        Thread t = new Thread(this, "stand-in game server");
        t.setDaemon(true);
        t.start();
        return this;
    }

    public synchronized List<Frame> received() {
        return new ArrayList<Frame>(received);
    }

    public synchronized void clear() {
        received.clear();
    }

    public synchronized int connections() {
        return connections;
    }

    /** Waits up to timeoutMillis until at least n frames arrived; returns what arrived. */
    public synchronized List<Frame> await(int n, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        long left;
        while (received.size() < n && (left = end - System.currentTimeMillis()) > 0)
            wait(left);
        return received();
    }

    public void run() {
        while (!socket.isClosed()) {
            try {
                final Socket s = socket.accept();
                synchronized (this) {
                    connections++;
                }
                Thread t = new Thread(new Runnable() {
                    public void run() {
                        serve(s);
                    }
                }, "stand-in connection");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket s) {
        try {
            DataInputStream in = new DataInputStream(s.getInputStream());
            DataOutputStream out = new DataOutputStream(s.getOutputStream());
            while (true) {
                byte type = in.readByte();
                byte[] payload = new byte[in.readInt()];
                in.readFully(payload);
                Frame f = new Frame(type, payload);
                synchronized (this) {
                    received.add(f);
                    notifyAll();
                }
                System.out.println("stand-in game server received " + f);
                out.writeByte(type);
                out.writeInt(payload.length);
                out.write(payload);
                out.flush();
            }
        } catch (EOFException e) {
            // the client closed the connection
        } catch (IOException e) {
            System.out.println("stand-in game server: " + e);
        } finally {
            try {
                s.close();
            } catch (IOException e) {
            }
        }
    }

    public static void main(String[] args) throws IOException {
        GameServer server = new GameServer(Integer.getInteger("game.port", 14444));
        System.out.println("stand-in game server listening on 127.0.0.1:" + server.port());
        server.run();
    }
}

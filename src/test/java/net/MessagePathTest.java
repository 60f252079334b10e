/*
 * Sends client actions to the game server that ServerSupport runs and checks the frames that
 * arrive in order. Both receive paths must see each answer exactly once, and a reconnect must add
 * exactly one connection. The last two tests drive QueueDispatcher and QueueRunner directly:
 * nothing is delivered until the listener's or gate's ready flag is set, clear drops what is
 * queued, and delivery keeps the order items were queued in.
 */
package net;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static support.ServerSupport.until;

import java.io.DataInputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import app.MessageMonitor;
import app.MessageRecorder;
import app.taldanex.Item;
import app.taldanex.Listener;
import app.taldanex.Message;
import app.taldanex.Messenger;
import app.taldanex.QueueDispatcher;
import d.taldanex.Char;
import d.taldanex.Gate;
import d.taldanex.Job;
import d.taldanex.MyVector;
import d.taldanex.QueueRunner;
import d.taldanex.Service;
import d.taldanex.World;
import e.core.Session;
import e.taldanex.ActionRequest;
import server.GameServer;
import support.ServerSupport;

public class MessagePathTest {

    /**
     * Records the type of every message it is handed, so a test can compare the delivery order
     * with the order things were queued.
     */
    static final class Seen extends Listener {
        final List<Byte> types = new ArrayList<Byte>();

        protected synchronized void onMessage(Message m) {
            types.add(m.type);
        }
    }

    @Test
    public void actionsReachTheServerAndTheirAnswersComeBackOnceEach() throws Exception {
        ServerSupport.start();
        ServerSupport.clear();
        // The counters are read before sending because the listener and gate are static, may still
        // be null, and may carry counts from earlier tests; the checks use seen + 3 and took + 3.
        int seen = MessageRecorder.listener == null ? 0 : MessageRecorder.listener.count;
        int took = MessageMonitor.gate == null ? 0 : MessageMonitor.gate.count;
        Service.getInstance().sendAction(3, 7);
        Messenger.getInstance().sendChat("hi");
        Session.send(new ActionRequest(42));
        // The frames must arrive in send order: type 7 with 3 and 7, type 10 with "hi", and type
        // 11 with 42.
        List<GameServer.Frame> f = ServerSupport.await(3);
        assertEquals(3, f.size());
        assertEquals(7, f.get(0).type);
        assertArrayEquals(new int[] {3, 7}, f.get(0).ints());
        assertEquals(10, f.get(1).type);
        assertEquals("hi", f.get(1).text());
        assertEquals(11, f.get(2).type);
        assertArrayEquals(new int[] {42}, f.get(2).ints());
        // each answer runs both receive paths once
        until(() -> MessageRecorder.listener.count == seen + 3 && MessageMonitor.gate.count == took + 3);
        assertEquals(seen + 3, MessageRecorder.listener.count);
        // The last message seen on both paths is type 11, the answer to the final send.
        assertEquals(11, MessageRecorder.listener.last.type);
        assertEquals(took + 3, MessageMonitor.gate.count);
        assertEquals(11, MessageMonitor.gate.last.type);
    }

    @Test
    public void attackSendsMobIndexesAndCharIdsAndCombineLeavesEmptySlotsOut() throws Exception {
        ServerSupport.start();
        ServerSupport.clear();
        d.taldanex.Mob near = new d.taldanex.Mob();
        World.vMob.addElement(new d.taldanex.Mob());
        // near is the second element, so its index in World.vMob is 1; the frame carries 1 mob,
        // index 1, 1 char, id 77 and type 2, which gives [1, 1, 1, 77, 2].
        World.vMob.addElement(near);
        Char other = new Char();
        other.charId = 77;
        MyVector mobs = new MyVector(), chars = new MyVector();
        mobs.addElement(near);
        chars.addElement(other);
        Service.getInstance().sendAttack(mobs, chars, 2);
        // World.vMob is emptied right after the send so that other tests do not see these mobs.
        World.vMob.removeAllElements();
        Item a = new Item(), b = new Item();
        a.indexUI = 9;
        b.indexUI = 4;
        // The other item is null and is sent as -1; a sends its slot 9; of the three items only b
        // is non-null, so the count is 1 followed by slot 4.
        app.taldanex.Service.getInstance().combine((byte) 1, null, a, new Item[] {null, b, null});
        List<GameServer.Frame> f = ServerSupport.await(2);
        assertArrayEquals(new int[] {1, 1, 1, 77, 2}, f.get(0).ints());
        DataInputStream in = f.get(1).in();
        assertEquals(1, in.readByte());
        assertArrayEquals(new int[] {-1, 9, 1, 4},
                new int[] {in.readInt(), in.readInt(), in.readInt(), in.readInt()});
        // No bytes are left over, so the null items were left out and were not written as
        // placeholders.
        assertEquals(0, in.available());
    }

    @Test
    public void reconnectOpensOneNewConnectionThatTheOldReaderLeavesOpen() throws Exception {
        ServerSupport.clear();
        // The first openChat makes sure a connection exists before the count of connections is
        // taken.
        Messenger.getInstance().openChat("a");
        ServerSupport.await(1);
        ServerSupport.clear();
        int before = ServerSupport.connections();
        Session.reconnect();
        Session.send(new ActionRequest(5));
        assertEquals(1, ServerSupport.await(1).size());
        // The pause gives the reader of the old connection time to react before the next send.
        Thread.sleep(100);
        Messenger.getInstance().openChat("b");
        List<GameServer.Frame> f = ServerSupport.await(2);
        assertEquals(2, f.size());
        assertEquals("b", f.get(1).text());
        // Both the action and the later "b" chat arrive, yet only one connection was added, so
        // every send after the reconnect uses that new connection.
        assertEquals(before + 1, ServerSupport.connections());
    }

    @Test
    public void dispatcherWaitsForReadyKeepsOrderAndClearDrops() throws Exception {
        Seen l = new Seen();
        QueueDispatcher q = new QueueDispatcher(l);
        new Thread(q).start();
        // Messages 1 and 2 are delivered while ready is still false; after 60 ms the listener has
        // seen nothing.
        q.deliver(new Message((byte) 1, new byte[0]));
        q.deliver(new Message((byte) 2, new byte[0]));
        Thread.sleep(60);
        assertEquals(0, l.types.size());
        // clearItems drops 1 and 2 before ready is set, so the listener sees only 3, 4 and 5, in
        // that order.
        q.clearItems();
        q.deliver(new Message((byte) 3, new byte[0]));
        q.deliver(new Message((byte) 4, new byte[0]));
        q.deliver(new Message((byte) 5, new byte[0]));
        l.ready = true;
        until(() -> l.types.size() == 3);
        // Setting running to false lets the dispatcher thread end after the test.
        l.running = false;
        assertEquals("[3, 4, 5]", l.types.toString());
    }

    @Test
    public void runnerWaitsForReadyKeepsOrderAndClearDrops() throws Exception {
        final List<Byte> seen = new ArrayList<Byte>();
        Gate g = new Gate() {
            protected void onJob(Job j) {
                seen.add(j.type);
            }
        };
        QueueRunner r = new QueueRunner(g);
        new Thread(r).start();
        r.enqueue(new Job((byte) 1, new byte[0]));
        Thread.sleep(60);
        // As with the dispatcher, job 1 waits while the gate is not ready, and clear discards it
        // before jobs 2 and 3 are added.
        assertEquals(0, seen.size());
        r.clear();
        r.enqueue(new Job((byte) 2, new byte[0]));
        r.enqueue(new Job((byte) 3, new byte[0]));
        g.ready = true;
        until(() -> seen.size() == 2);
        g.running = false;
        assertEquals("[2, 3]", seen.toString());
    }
}

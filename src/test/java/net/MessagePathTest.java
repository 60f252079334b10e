package net;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import app.MessageMonitor;
import app.MessageRecorder;
import app.taldanex.Listener;
import app.taldanex.Message;
import app.taldanex.Messenger;
import app.taldanex.QueueDispatcher;
import d.taldanex.Gate;
import d.taldanex.Job;
import d.taldanex.QueueRunner;
import d.taldanex.Service;
import e.core.Session;
import e.taldanex.ActionRequest;
import server.GameServer;
import support.ServerSupport;

public class MessagePathTest {

    static final class Seen extends Listener {
        final List<Byte> types = new ArrayList<Byte>();

        protected synchronized void onMessage(Message m) {
            types.add(m.type);
        }
    }

    static void waitFor(java.util.concurrent.Callable<Boolean> c) throws Exception {
        for (int i = 0; i < 250 && !c.call(); i++)
            Thread.sleep(20);
    }

    @Test
    public void actionsReachTheServerAndTheirAnswersComeBackOnceEach() throws Exception {
        ServerSupport.start();
        ServerSupport.clear();
        int rec = MessageRecorder.count, mon = MessageMonitor.count;
        int seen = MessageRecorder.listener == null ? 0 : MessageRecorder.listener.count;
        int took = MessageMonitor.gate == null ? 0 : MessageMonitor.gate.count;
        Service.getInstance().sendAction(3, 7);
        Messenger.getInstance().sendChat("hi");
        Session.send(new ActionRequest(42));
        List<GameServer.Frame> f = ServerSupport.await(3);
        assertEquals(3, f.size());
        assertEquals(7, f.get(0).type);
        assertArrayEquals(new int[] {3, 7}, f.get(0).ints());
        assertEquals(10, f.get(1).type);
        assertEquals("hi", f.get(1).text());
        assertEquals(11, f.get(2).type);
        assertArrayEquals(new int[] {42}, f.get(2).ints());
        // each answer runs both receive paths once
        waitFor(() -> MessageRecorder.listener.count == seen + 3 && MessageMonitor.gate.count == took + 3);
        assertEquals(rec + 3, MessageRecorder.count);
        assertEquals(mon + 3, MessageMonitor.count);
        assertEquals(seen + 3, MessageRecorder.listener.count);
        assertEquals(11, MessageRecorder.listener.last.type);
        assertEquals(took + 3, MessageMonitor.gate.count);
        assertEquals(11, MessageMonitor.gate.last.type);
    }

    @Test
    public void reconnectOpensOneNewConnectionThatTheOldReaderLeavesOpen() throws Exception {
        ServerSupport.clear();
        Messenger.getInstance().openChat("a");
        ServerSupport.await(1);
        ServerSupport.clear();
        int before = ServerSupport.connections();
        Session.reconnect();
        Session.send(new ActionRequest(5));
        assertEquals(1, ServerSupport.await(1).size());
        Thread.sleep(100);
        Messenger.getInstance().openChat("b");
        List<GameServer.Frame> f = ServerSupport.await(2);
        assertEquals(2, f.size());
        assertEquals("b", f.get(1).text());
        assertEquals(before + 1, ServerSupport.connections());
    }

    @Test
    public void dispatcherWaitsForReadyKeepsOrderAndClearDrops() throws Exception {
        Seen l = new Seen();
        QueueDispatcher q = new QueueDispatcher(l);
        new Thread(q).start();
        q.deliver(new Message((byte) 1, new byte[0]));
        q.deliver(new Message((byte) 2, new byte[0]));
        Thread.sleep(60);
        assertEquals(0, l.types.size());
        q.clearItems();
        q.deliver(new Message((byte) 3, new byte[0]));
        q.deliver(new Message((byte) 4, new byte[0]));
        q.deliver(new Message((byte) 5, new byte[0]));
        l.ready = true;
        waitFor(() -> l.types.size() == 3);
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
        assertEquals(0, seen.size());
        r.clear();
        r.enqueue(new Job((byte) 2, new byte[0]));
        r.enqueue(new Job((byte) 3, new byte[0]));
        g.ready = true;
        waitFor(() -> seen.size() == 2);
        g.running = false;
        assertEquals("[2, 3]", seen.toString());
    }
}

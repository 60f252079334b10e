/*
 * Runs the automated tasks through e.core.Scheduler against the ServerSupport game server and
 * checks the frames the server receives. setUp starts the emulator, MIDlet and server, stops the
 * scheduler's runner thread so tests can call Scheduler.tick themselves, and gives the hero a
 * fixed inventory and full stats. tick clears the received frames, runs n ticks and returns the
 * frames in show's compact form, while frames waits until no new frame arrives. Most state is
 * static (Scheduler, Pacer, Controller, GameData, MapInfo, World), so each test sets what it needs
 * and puts flags back at the end.
 */
package e.taldanex;

import static org.junit.Assert.*;
import static support.ServerSupport.until;

import java.util.List;

import javax.microedition.lcdui.Display;
import javax.microedition.rms.RecordStore;

import org.junit.Before;
import org.junit.Test;

import app.dalririx.Controller;
import app.dalririx.GameData;
import app.dalririx.GameMidlet;
import app.dalririx.GameState;
import app.dalririx.Manager;
import app.dalririx.SceneList;
import e.automation.AutoConfig;
import e.automation.Pacer;
import e.core.Hero;
import e.core.Item;
import e.core.Scheduler;
import e.core.Session;
import e.core.Template;
import e.task.ProtocolCodec;
import e.task.TaskOptions;
import server.GameServer.Frame;
import support.Emulator;
import support.ServerSupport;

/** Copy B's auto tasks run by e.core.Scheduler; their actions reach the stand-in server. */
public class AutoTasksBTest {
    Hero me;

    @Before
    public void setUp() throws Exception {
        Emulator.start();
        Emulator.midlet();
        ServerSupport.start();
        stopRunner();
        // Sleeps after stopping the runner and only then resets its queue and flags; the tests use
        // the same order whenever they stop it.
        Thread.sleep(600);
        Scheduler.tasks.removeAllElements();
        Scheduler.haltedUntil = 0;
        Pacer.running = false;
        Hero.cinitclone();
        GameData.player = me = Hero.getMe();
        // Template ids 17, 16 and 604 sit at indexes 0, 1 and 2, which some expected frames and
        // Controller.selectedIndex refer to.
        me.items = new Item[] {item(17, "mp"), item(16, "hp"), item(604, "gem")};
        me.hp = me.maxHp = me.mp = me.maxMp = 100;
        ServerSupport.clear();
    }

    /** Ends the runner's thread the way Scheduler.clears drops it, keeping the queued tasks. */
    static void stopRunner() {
        // Saves the list before clears and puts it back afterwards, so tasks the test queued
        // survive.
        java.util.Vector queued = Scheduler.tasks;
        Scheduler.clears();
        Scheduler.tasks = queued;
    }

    static Item item(int id, String name) {
        Item i = new Item();
        i.template = new Template();
        i.template.id = id;
        i.template.name = name;
        return i;
    }

    static String show(List<Frame> f) {
        StringBuilder b = new StringBuilder();
        for (Frame x : f) {
            b.append(x.type);
            // Types 9 and 10 carry text and are shown by type alone; other frames list their ints
            // after the type, comma-separated, for example "25,0".
            for (int v : x.type == 9 || x.type == 10 ? new int[0] : x.ints())
                b.append(',').append(v);
            b.append(' ');
        }
        return b.toString().trim();
    }

    static String tick(int n) {
        ServerSupport.clear();
        for (int i = 0; i < n; i++)
            Scheduler.tick();
        return show(frames());
    }

    /** The frames received once no more arrive for 150 ms (5 s at most). */
    static List<Frame> frames() {
        // Takes a count, waits 150 ms and repeats until the count stops changing or 5 s pass; at
        // the deadline it returns whatever has arrived, possibly still incomplete.
        int n;
        long end = System.currentTimeMillis() + 5000;
        do {
            n = ServerSupport.frames().size();
            try {
                Thread.sleep(150);
            } catch (InterruptedException e) {
            }
        } while (ServerSupport.frames().size() != n && System.currentTimeMillis() < end);
        return ServerSupport.frames();
    }

    @Test
    public void pacerPicksThirtyChoicesThenStops() throws Exception {
        // With Pacer.running set and the runner started, the pacer sends 30 type 25 frames, each
        // with an index of 0..8, then clears running by itself.
        Pacer.running = true;
        Scheduler.start();
        List<Frame> f = ServerSupport.await(30);
        until(() -> !Pacer.running);
        assertEquals(30, f.size());
        for (Frame x : f) {
            assertEquals(25, x.type);
            assertTrue(x.ints()[0] >= 0 && x.ints()[0] < 9);
        }
        assertEquals("301A0000", MessageLog.getInstance().lines.lastElement());
        // a fixed pick sends the index setup gave it; once done, ticks send nothing
        stopRunner();
        // The runner is stopped and given 600 ms before pickMode 1, so the test's own tick is the
        // only sender.
        AutoConfig.pickMode = 1;
        Thread.sleep(600);
        Pacer.running = true;
        assertEquals("25,0", tick(1).substring(0, 4));
        // That single tick sent all 30 choices, the first with index 0.
        assertEquals(30, frames().size());
        assertEquals("", tick(1));
        // pickMode goes back to 0 so later tests pick as before.
        AutoConfig.pickMode = 0;
    }

    @Test
    public void codecRunsTheCommandAtItsDefaultTargetAndAnswersItemCodes() {
        ProtocolCodec t = new ProtocolCodec();
        t.reset();
        TaskOptions.autoMove = true;
        Scheduler.tasks.addElement(t);
        // With autoMove on, the first tick sends a type 26 frame; while Controller.busy is set,
        // the task sends nothing.
        assertEquals("26,11000663", tick(1));
        Controller.busy = true;
        assertEquals("", tick(1));
        Controller.busy = false;
        t.mapId = 5;
        t.zoneId = 2;
        // Once mapId and zoneId are set, the tick sends a type 20 frame with them, followed by -1,
        // -1.
        assertEquals("20,5,2,-1,-1", tick(1));
        // While a Task is active and autoUse is on, the codec sends nothing and leaves the active
        // flag set.
        e.task.Task.setActive(true);
        GameData.autoUse = true;
        assertEquals("", tick(1));
        assertTrue(e.task.Task.isActive());
        e.task.Task.setActive(false);
        GameData.autoUse = false;
        // the hidden prefix is longer than the five characters the slot code must have
        me.items[0] = item(425, "x");
        ProtocolCodec.decode("Bob", "060109133");
        assertEquals("", show(frames()));
        // This code makes the codec answer the sender with text frames 9 and 10; the second names
        // the sender and the gem, and selectedIndex ends on the gem's index 2.
        ProtocolCodec.decode("Bob", "1C01");
        List<Frame> f = ServerSupport.await(2);
        assertEquals("9 10", show(f));
        assertEquals("Bob", f.get(0).text());
        assertTrue(f.get(1).text().contains("Bob") && f.get(1).text().contains("gem"));
        assertEquals(2, Controller.selectedIndex);
    }

    @Test
    public void levelTaskTalksHuntsAndDrinksBelowTheThresholds() throws Exception {
        me.level = 20;
        me.progress.steps = new int[3];
        World.mapId = 74;
        // mp 49 and hp 149 sit just below 50 and 150, the values that later stop each drink.
        me.mp = 49;
        me.maxMp = 101;
        me.hp = 149;
        me.maxHp = 200;
        // Constructing the task is enough for the four frames to arrive; the runner is then
        // stopped so the test can tick by hand.
        TaldaNexCodes t = new TaldaNexCodes();
        // 21,0 goes with mp and 21,1 with hp: raising them to 50 and 150 drops both.
        assertEquals("22,69,-1 23,221 21,0 21,1", show(ServerSupport.await(4).subList(0, 4)));
        stopRunner();
        Thread.sleep(600);
        me.mp = 50;
        me.hp = 150;
        assertEquals("22,69,-1 23,221", tick(1));
        me.hp = 149;
        // An effect with template id 21 that started now and lasts 2 s holds the hp drink back;
        // cut to a duration of 1, it no longer does.
        Effect e = new Effect();
        e.template = item(21, "").template;
        e.startTime = (int) (System.currentTimeMillis() / 1000L);
        e.duration = 2;
        me.effects.addElement(e);
        assertEquals("22,69,-1 23,221", tick(1));
        e.duration = 1;
        assertEquals("22,69,-1 23,221 21,1", tick(1));
        // On map 73, the task first sends a type 20 frame for map 74.
        World.mapId = 73;
        assertEquals("20,74,-2,-1,-1", tick(1));
        me.hp = 0;
        assertEquals("", tick(1));
        me.hp = 1;
        // a dead character halts the runner for a second, then the task goes on
        assertEquals("", tick(1));
        Thread.sleep(1000);
        assertEquals("20,74,-2,-1,-1", tick(1));
        // progress.index 2 ends the task: the tick sends nothing and removes the task from the
        // queue.
        me.progress.index = 2;
        assertEquals("", tick(1));
        assertTrue(Scheduler.tasks.isEmpty());
        me.progress.index = 0;
        // At level 21, the re-queued task also removes itself on its first tick.
        me.level = 21;
        Scheduler.tasks.addElement(t);
        tick(1);
        assertTrue(Scheduler.tasks.isEmpty());
    }

    @Test
    public void workerVisitsTargetsThenReturns() throws Exception {
        // Parallel lists: target 7 on map 40 and target 9 on map 41.
        VectorList ids = new VectorList(), maps = new VectorList();
        ids.addElement(new Integer(7));
        maps.addElement(new Integer(40));
        ids.addElement(new Integer(9));
        maps.addElement(new Integer(41));
        Worker w = new Worker(ids, maps, 0);
        MapInfo.mapId = 38;
        MapInfo.zoneId = 21;
        Scheduler.add(w);
        // The runner brings the worker to state 3; moving to map 41 then lets it send 11,9 and
        // reach state 5.
        until(() -> w.state == 3);
        MapInfo.mapId = 41;
        List<Frame> f = ServerSupport.await(3);
        stopRunner();
        assertEquals("24,5,1,0 11,9", show(f.subList(f.size() - 2, f.size())));
        assertEquals(5, w.state);
        assertEquals("181E031410" + "9 41", MessageLog.getInstance().lines.lastElement());
        // out of targets: return to map 22 (for a return map of 0), then reconnect
        w.state = 2;
        ids.removeAllElements();
        maps.removeAllElements();
        // With no targets left, state 2 moves to 4, and the next two updates send the frame for
        // map 22.
        w.update();
        assertEquals(4, w.state);
        ServerSupport.clear();
        w.update();
        w.update();
        assertEquals("20,22,-2,-1,-1", show(frames()));
        // Once on map 22, the next update opens a new server connection, counted by
        // ServerSupport.connections.
        MapInfo.mapId = 22;
        int c = ServerSupport.connections();
        w.update();
        // Polls up to 50 times at 20 ms, about 1 s, for the connection count to rise.
        for (int i = 0; i < 50 && ServerSupport.connections() == c; i++)
            Thread.sleep(20);
        assertEquals(c + 1, ServerSupport.connections());
    }

    @Test
    public void workerGivesUpAfterThreeMinutesAndChecksTheCharacter() throws Exception {
        Worker w = new Worker(22);
        MapInfo.mapId = 1;
        w.update();
        assertEquals("20,38,21,-1,-1", show(frames()));
        // startTime is private, so reflection sets it 180001 ms back, 1 ms past three minutes; the
        // next update gives up and reconnects.
        java.lang.reflect.Field start = Worker.class.getDeclaredField("startTime");
        start.setAccessible(true);
        start.setLong(w, System.currentTimeMillis() - 180001L);
        int c = ServerSupport.connections();
        w.update();
        for (int i = 0; i < 50 && ServerSupport.connections() == c; i++)
            Thread.sleep(20);
        assertEquals(c + 1, ServerSupport.connections());
        // after ten seconds, another character than the session's restarts the timed travel
        me.name = "Bo";
        Session.characterName = "Al";
        // In state 5, a hero named "Bo" against a session name of "Al" sends the worker back to
        // state 1.
        w.state = 5;
        w.update();
        assertEquals(1, w.state);
        // With hp 0, an update halts the scheduler, leaving haltedUntil in the future.
        me.hp = 0;
        w.update();
        assertTrue(Scheduler.haltedUntil > System.currentTimeMillis());
        // characterName is static and goes back to null for later tests.
        Session.characterName = null;
    }

    /** The game screen queues the stepper; its seventh step shows the form (no store) or the game, and ends it. */
    @Test
    public void stepperQueuedWithTheGameScreenShowsAScreenOnItsSeventhStepAndEnds() throws Exception {
        // Recreating the Manager queues a Stepper as the first task; the runner is then stopped so
        // steps come only from tick.
        Manager.cinitclone();
        Manager.getInstance();
        stopRunner();
        assertTrue(Scheduler.tasks.firstElement() instanceof Stepper);
        Thread.sleep(600);
        Stepper.total = 0;
        Display d = Display.getDisplay(GameMidlet.instance);
        // Clearing the current screen lets the null check show that the first six steps set no
        // screen.
        d.setCurrent(null);
        tick(6);
        assertNull(d.getCurrent());
        tick(1);
        assertSame(Screens.secondary.screen, d.getCurrent());
        assertTrue(Scheduler.tasks.isEmpty());
        // Creating this record store switches the seventh step from the secondary screen to the
        // primary one; total is not reset here, so one tick is enough.
        RecordStore.openRecordStore("011B0A2B515A564509120B", true).closeRecordStore();
        Scheduler.tasks.addElement(new Stepper());
        tick(1);
        assertSame(Screens.primary.screen, d.getCurrent());
        assertTrue(Scheduler.tasks.isEmpty());
    }

    @Test
    public void sceneLoaderLoadsTheClampedEntryAndEndsNotBusy() throws Exception {
        SceneList.entries.removeAllElements();
        // open(0) on an empty list must still end with GameState.busy false.
        SceneList.open(0);
        until(() -> !GameState.busy);
        SceneList.entries.addElement("a");
        SceneList.entries.addElement("b");
        // The index is clamped: 7 on a two-entry list loads "b" and -2 loads "a", and
        // selectedIndex 4 goes back to 0.
        GameState.selectedIndex = 4;
        SceneList.open(7);
        until(() -> !GameState.busy);
        assertEquals("b", SceneList.current);
        assertEquals(0, GameState.selectedIndex);
        SceneList.open(-2);
        until(() -> !GameState.busy);
        assertEquals("a", SceneList.current);
    }
}

/*
 * Runs each copy-A auto task for one or more ticks and checks the frames the test server records.
 * world stops any canvas loop, rebuilds shared state through each class's cinitclone, gives the
 * hero 10 of 10 hp and clears the log; stopRunners empties every runner afterwards. sent closes a
 * batch with marker choice -9 and renders the frames before it as text, so a test compares the
 * whole sequence a tick produced. mob, skill and item build minimal entities.
 */
package d.taldanex;

import static org.junit.Assert.*;

import java.nio.ByteBuffer;
import java.nio.IntBuffer;
import java.util.Arrays;
import java.util.List;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.rms.RecordStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import app.task.AutoState;
import app.task.BaseTask;
import app.taldanex.*;
import d.auto.*;
import d.core.AutoPlay;
import d.core.Screen;
import server.GameServer;
import support.Emulator;
import support.ServerSupport;

/** Each copy-A auto task ticked through its runner; checked by the frames the stand-in got. */
public class AutoTasksTest {
    GameChar me;

    @Before
    public void world() throws Exception {
        // Stopping the loop and pausing 50 ms gives a loop left by an earlier test time to finish
        // before state is rebuilt.
        GameCanvas.running = false;
        Thread.sleep(50);
        ServerSupport.start();
        GameChar.cinitclone();
        GameScene.cinitclone();
        GameInfo.cinitclone();
        d.taldanex.Player.cinitclone();
        Char.cinitclone();
        World.cinitclone();
        BaseTask.cinitclone();
        BaseTask.setKilled(false);
        AutoState.clears();
        TaskManager.cinitclone();
        AutoTask.setPaused(false);
        Screen.pause(false);
        me = GameChar.myChar();
        me.hp = me.maxHp = 10;
        ServerSupport.clear();
    }

    /** Leaves no task for a game loop that a later test starts. */
    @After
    public void stopRunners() {
        AutoState.current = null;
        TaskManager.cinitclone();
        AutoPlay.current = null;
        Base.current = null;
    }

    /** The frames sent since the last call, as "type[ints]" or "type text". */
    static String sent() {
        // Each round waits for one more frame until the newest is type 17 with first int -9, the
        // marker sent here; the marker itself is left out of the result.
        app.taldanex.Service.getInstance().choose(-9);
        List<GameServer.Frame> f;
        for (int n = 1;; n++) {
            f = ServerSupport.await(n);
            // Fails the test when await returns fewer frames than asked for, instead of asking
            // again.
            assertTrue("frames stopped", f.size() >= n);
            GameServer.Frame last = f.get(f.size() - 1);
            if (last.type == 17 && last.ints()[0] == -9) break;
        }
        ServerSupport.clear();
        StringBuilder b = new StringBuilder();
        for (GameServer.Frame x : f.subList(0, f.size() - 1)) {
            // Types 1, 9 and 10 print as "type text". The rest print their payload as big-endian
            // ints, and trailing bytes short of a whole int are not shown.
            boolean text = x.type == 1 || x.type == 9 || x.type == 10;
            // Type 6 payloads begin with one extra byte, printed after a colon, e.g. 6:1[-1, 9, 3,
            // 0, 1, 2]; ints are read from offset 1.
            int skip = x.type == 6 ? 1 : 0;
            IntBuffer ib = ByteBuffer.wrap(x.payload, skip, x.payload.length - skip).slice().asIntBuffer();
            int[] v = new int[ib.remaining()];
            ib.get(v);
            b.append(b.length() == 0 ? "" : " ").append(x.type).append(skip == 1 ? ":" + x.payload[0] : "")
                    .append(text ? " " + x.text() : Arrays.toString(v));
        }
        return b.toString();
    }

    static app.taldanex.Mob mob(int template, int x) {
        app.taldanex.Mob m = new app.taldanex.Mob();
        m.templateId = template;
        m.x = x;
        m.hp = m.maxHp = m.status = 2;
        m.active = true;
        GameScene.mobs.addElement(m);
        return m;
    }

    static app.taldanex.Skill skill(int type, int id) {
        app.taldanex.Skill s = new app.taldanex.Skill();
        s.template = new app.taldanex.Template();
        s.template.type = type;
        s.template.id = id;
        s.rangeX = s.rangeY = 50;
        s.maxTargets = 1;
        return s;
    }

    static app.taldanex.Item item(int template, int slot) {
        app.taldanex.Item i = new app.taldanex.Item();
        i.template = new app.taldanex.Template();
        i.template.id = template;
        // Id and type share one number, so a test picks both at once; indexUI is the bag slot.
        i.template.type = template;
        i.quantity = 1;
        i.indexUI = slot;
        return i;
    }

    @Test
    public void huntWalksToAMobOfItsTypeAndAttacks() {
        app.taldanex.TileMap.mapId = 157;
        new HuntTask();
        mob(200, 0);
        mob(199, 300);
        BaseTask.attackSkill = skill(1, 5);
        AutoState.tick();
        // The frames name x 300 and skill 5, so the mob of template 199 was chosen over the one of
        // 200 at x 0.
        assertEquals("13[300, 0] 3[5] 5[1, 1, 0, 1]", sent());
    }

    @Test
    public void huntSendsNothingWhileDeadOrWithoutTarget() {
        app.taldanex.TileMap.mapId = 157;
        HuntTask t = new HuntTask();
        BaseTask.attackSkill = skill(1, 5);
        me.hp = 0;
        AutoState.tick();
        assertTrue(BaseTask.isSuspended());
        me.hp = 10;
        BaseTask.setKilled(false);
        mob(200, 0);
        // A just-set lastActionTime, and only a mob of template 200, leave the tick with nothing
        // to send.
        t.lastActionTime = System.currentTimeMillis();
        AutoState.tick();
        assertEquals("", sent());
    }

    @Test
    public void coolingSkillGivesWayToAReadySpecialSkill() {
        app.taldanex.TileMap.mapId = 157;
        new HuntTask();
        mob(199, 0);
        app.taldanex.Skill cooling = BaseTask.attackSkill = skill(1, 5);
        cooling.coolDown = 60000;
        cooling.lastUseTime = System.currentTimeMillis();
        app.taldanex.Skill special = skill(1, 7);
        me.skills.addElement(cooling);
        me.skills.addElement(special);
        // With switching on, skill 5, still cooling for 60 s, gives way to skill 7, which is
        // selected and marked used.
        GameChar.autoSwitchSkill = true;
        AutoState.tick();
        assertEquals("3[7] 5[1, 0, 0, 1]", sent());
        assertTrue(special.used);
        assertFalse(cooling.used);
    }

    @Test
    public void clearedMobTypesRotateMapsUntilAllClearedThenGoHome() {
        app.taldanex.TileMap.mapId = 157;
        HuntTask t = new HuntTask();
        // Two ticks per map, then the hero moves on and nextTime is zeroed so the task may act at
        // once.
        for (int map = 158; map <= 160; map++) {
            AutoState.tick();
            AutoState.tick();
            app.taldanex.TileMap.mapId = map;
            t.nextTime = 0;
        }
        assertNull(AutoState.current);
        // Maps 158 and 159 come in turn. After 160 all types are cleared, the last frame heads
        // back to 157 and the task ends.
        assertEquals("12[158, -2, 0, 0] 12[159, -2, 0, 0] 12[157, -2, -1, -1]", sent());
    }

    @Test
    public void questTaskWalksHuntsAndDrinksMana() {
        d.taldanex.Player p = d.taldanex.Player.getInstance();
        p.level = 20;
        p.task.steps = new int[3];
        p.hp = p.maxHp = p.maxMp = 100;
        p.bag = new app.taldanex.Item[] {item(17, 0)};
        TileMap.mapId = 74;
        mob(221, 50);
        TaskManager.add(new Game());
        TaskManager.tick();
        // One tick on map 74 sends four frames, the last being 14[0] for the template-17 item in
        // bag slot 0.
        assertEquals("13[69, 0] 13[50, 0] 5[1, 0, 0, 1] 14[0]", sent());
        TileMap.mapId = 1;
        TaskManager.tick();
        assertEquals("12[74, -2, -1, -1]", sent());
        p.hp = 0;
        TaskManager.tick();
        assertTrue(AutoTask.isPaused());
        p.hp = 100;
        p.level = 21;
        // At level 21 the quest task ends: current becomes null and nothing is sent.
        TaskManager.tick();
        assertNull(TaskManager.current);
        assertEquals("", sent());
    }

    @Test
    public void battleScreenAttacksMobsAroundItsCenter() {
        Char c = Char.myChar();
        c.hp = c.maxHp = c.mp = c.maxMp = 100;
        c.statusMe = 3;
        c.bag.items = new app.taldanex.Item[5];
        c.autoCenter = new Char();
        GameConfig.autoMode = 4;
        Skill s = Screen.currentSkill = new Skill();
        s.template = new Template();
        s.template.type = 1;
        s.template.id = 5;
        s.dx = s.dy = 50;
        Mob m = new Mob();
        m.hp = m.status = 2;
        m.x = 80;
        World.vMob.addElement(m);
        BattleScreen screen = new BattleScreen();
        AutoPlay.current = screen;
        AutoPlay.tick();
        // One tick sends a walk to the mob's x, 80, then skill 5 and an attack.
        assertEquals("13[80, 0] 3[5] 5[1, 0, 0, 1]", sent());
        c.hp = 0;
        AutoPlay.tick();
        assertTrue(Screen.isPaused());
        c.hp = 100;
        Screen.pause(false);
        GameConfig.autoMode = 0;
        screen.messageText = "m";
        AutoPlay.tick();
        assertEquals("m", GameInfo.infos.lastElement());
        GameConfig.autoMode = 4;
        c.bag.count = 5;
        // A bag count of 5, equal to its five slots, ends the screen without sending anything.
        AutoPlay.tick();
        assertNull(AutoPlay.current);
        assertEquals("", sent());
    }

    @Test
    public void combineRunsOnlyAboveTwoOfATemplate() throws Exception {
        Emulator.start();
        // The game screen is a blank canvas that always says it is shown.
        app.taldanex.Display.gameScreen = new Canvas() {
            protected void paint(Graphics g) {
            }

            public boolean isShown() {
                return true;
            }
        };
        d.tools.EntityRegistry.cinitclone();
        d.taldanex.Player p = d.taldanex.Player.getInstance();
        p.bag = new app.taldanex.Item[] {item(652, 0), item(652, 1)};
        d.tools.EntityRegistry.register(item(1, 9));
        d.tools.EntityRegistry.refresh();
        assertEquals("", sent());
        p.bag = new app.taldanex.Item[] {item(652, 0), item(652, 1), item(652, 2)};
        d.tools.EntityRegistry.refresh();
        // Three of them send 15[6, 4] and a type 6 frame whose ints hold the registered item's
        // slot 9, the number 3 and bag slots 0, 1 and 2.
        assertEquals("15[6, 4] 6:1[-1, 9, 3, 0, 1, 2]", sent());
        assertEquals(652, CombineScreen.items[2].template.id);
        assertNull(p.bag[2]);
    }

    @Test
    public void pollFollowsTheHeroOrUsesAnItemOnItsMaps() throws Exception {
        AIHero h = new AIHero();
        h.id = 13;
        h.x = 100;
        AIHeroApi.heroes.addElement(h);
        Thread t = new Thread(new PollTask(4));
        t.start();
        t.join();
        assertEquals("13[100, 0] 7[4, -1]", sent());
        h.state = 15;
        MapState.mapId = 1;
        d.taldanex.Player.getInstance().bag = new app.taldanex.Item[] {item(1, 0), item(35, 1)};
        // On map 1 in state 15 the run uses the item in slot 1; on map 99 it sends nothing, so one
        // 7[4, 1] frame is seen.
        new PollTask(4).run();
        MapState.mapId = 99;
        new PollTask(4).run();
        assertEquals("7[4, 1]", sent());
    }

    @Test
    public void cleanupSelectsTheClampedEntryAndResumes() {
        // an empty catalog: the select fails, busy is cleared all the same
        Catalog.items.removeAllElements();
        Settings.current = null;
        GameState.busy = true;
        new CleanupTask(0).run();
        assertFalse(GameState.busy);
        Catalog.items.addElement(new Settings((short) 1, (short) 1, 0, 0));
        Settings last = new Settings((short) 2, (short) 1, 0, 0);
        last.enabled = true;
        Catalog.items.addElement(last);
        AutoTask.setPaused(true);
        GameState.busy = true;
        // Index 7 lies past the last entry and is clamped to the second setting, which becomes
        // current and resumes auto tasks.
        new CleanupTask(7).run();
        assertSame(last, Settings.getInstance());
        assertFalse(AutoTask.isPaused());
        assertFalse(GameState.busy);
    }

    @Test
    public void walkerChecksTheStoreOnItsSeventhStep() throws Exception {
        Emulator.start();
        String name = "011B0A2B515A564509120B";
        // Deleting the store first, when check finds it, makes the first round take the missing
        // path.
        if (Checker.check(name) >= 0)
            RecordStore.deleteRecordStore(name);
        for (int found = 0; found < 2; found++) {
            Walker.position = 0;
            Base.current = new Walker();
            // Six ticks leave the walker current; the seventh ends it and records which handler
            // the store check chose.
            for (int i = 0; i < 6; i++)
                Base.tick();
            assertNotNull(Base.current);
            Base.tick();
            assertNull(Base.current);
            assertSame(found == 0 ? d.taldanex.Helper.missingHandler : d.taldanex.Helper.foundHandler, d.taldanex.Helper.outcome);
            // Creating the store makes the second round take the found path.
            RecordStore.openRecordStore(name, true).closeRecordStore();
        }
    }

    @Test
    public void schedulerSendsABatchOfThirtyChoices() {
        Scheduler.active = true;
        Scheduler.tick();
        String[] f = sent().split(" ");
        // One tick sends exactly 30 type 17 frames, each carrying one choice from 0 to 8, and
        // clears active.
        assertEquals(30, f.length);
        for (String x : f)
            assertTrue(x, x.matches("17\\[[0-8]\\]"));
        assertFalse(Scheduler.active);
    }

    @Test
    public void validatorCommandsOnItsMapAndAnswersTheChatCode() {
        app.taldanex.GameState.mapId = 5;
        TaskManager.add(new Validator());
        AutoConfig.enabled = true;
        app.taldanex.Controller.selectedIndex = 2;
        TaskManager.tick();
        // On map 5 with auto on, a tick sends a fixed code with the controller's selected index,
        // 2.
        assertEquals("16[11000663, 2]", sent());
        app.taldanex.GameState.mapId = 6;
        TaskManager.tick();
        assertEquals("12[5, 0, 0, 0]", sent());
        GameData.player = me;
        me.items = new app.taldanex.Item[] {item(1, 0), item(604, 1)};
        me.items[1].template.name = "gem";
        Validator.validate("bob", "1C01x");
        // bob's chat code moves the selection to 1 and is answered by two text frames, one naming
        // bob and one holding the item name gem.
        assertEquals(1, app.taldanex.Controller.selectedIndex);
        assertEquals("9 bob 10 28bob480506A4914011gem480106A4905A59100BB6DA0957", sent());
    }

    @Test
    public void groupHelperTakesTheChatCodeThenWalksAndRequests() {
        MapInfo.mapId = 3;
        d.auto.Helper.cinitclone();
        TaskManager.add(new d.auto.Helper());
        d.auto.Helper.process("2A3A3D34 11 2x 5");
        // A message whose second coordinate is no number leaves targetX at 0, and with no member
        // the tick sends nothing.
        assertEquals(0, d.auto.Settings.targetX);
        TaskManager.tick();
        assertEquals("", sent());
        GameInfo.members.addElement(new Member());
        d.auto.Settings.request.code = 7;
        d.auto.Helper.process("2A3A3D34 10 20 30");
        TaskManager.tick();
        // With a member and request code 7, the tick walks to 10, 20 and sends a text request.
        assertEquals("13[10, 20] 1 1C064E7 30 0", sent());
        MapInfo.mapId = 4;
        TaskManager.tick();
        // Off map 3, the helper heads back to it.
        assertEquals("12[3, 0, -1, -1]", sent());
    }
}

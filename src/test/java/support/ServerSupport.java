/*
 * Runs one GameServer per JVM on a port the system picks, and sets the game.host and game.port
 * properties to it. Every helper goes through start(), so whichever is called first launches the
 * server. Tests call clear() before sending, then read what arrived with await(n), frames() or
 * connections(), and use until() to wait on other conditions.
 */
package support;

import java.util.List;

import server.GameServer;

/**
 * One stand-in game server (stubs/server/GameServer) per JVM on a free port; the client's settings
 * game.host/game.port point at it. Each frame is [type byte][int length][payload]; a test reads
 * which action arrived by its type byte (GameServer.Frame: type, payload, text(), ints(), in()):
 *   1  app.taldanex.Connection.sendCommand(text)            UTF text
 *   2  app.taldanex.Service.selectChar(charId)              int
 *   3  Service.selectSkill(id) (app.taldanex, d.taldanex)   int
 *   4  app.taldanex.Service.useSkillOnSelf()                empty
 *   5  app.taldanex.Service.attack / d.taldanex.Service.sendAttack(mobs, chars, type)
 *      int n, n mob indexes (GameScene.mobs / World.vMob), int k, k charIds, int type
 *   6  app.taldanex.Service.combine(action, other, item, items)   byte action, int other slot,
 *      int item slot (indexUI, -1 for null), int n, n slots of the non-null items
 *   7  d.taldanex.Service.sendAction(index, entry)          int, int
 *   8  d.taldanex.Service.useBuff()                         empty
 *   9  Messenger.openChat(name) / app.dalririx.Service.openChat(name)   UTF
 *  10  Messenger.sendChat(text) / app.dalririx.Service.sendChat(text)   UTF
 *  11  e.core.Session.send(new ActionRequest(targetId))     int targetId
 *  12-18  ints: app.taldanex.Service 12 changeMap(map, zone, x, y), 13 move(x, y), 15
 *      selectMenu(menu, index), 16 command(id, index), 17 choose(choice), 18 request(kind, a, b);
 *      d.taldanex.Service 14 useItem(slot)
 *  20-26  e.core.Session.send(type, ints), copy B's auto tasks: 20 travel (map, zone, x, y),
 *      21 use bag slot, 22 npc (id, option), 23 menu id, 24 game option (3 ints), 25 pick,
 *      26 controller command
 * e.core.Session.reconnect() sends no frame: it opens a new connection (see connections()).
 */
public final class ServerSupport {

    /**
     * server is created only inside the synchronized start(), so only one instance exists however
     * many tests call in.
     */
    private static GameServer server;

    private ServerSupport() {
    }

    /** Starts the stand-in once and points the client at it. */
    public static synchronized GameServer start() {
        if (server == null) {
            try {
                // Port 0 lets the operating system choose a free port, and server.port() reports
                // the port it chose.
                server = new GameServer(0).start();
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            // The properties are set only after the server is listening, so any client that reads
            // them gets the real port.
            System.setProperty("game.host", "127.0.0.1");
            System.setProperty("game.port", String.valueOf(server.port()));
        }
        return server;
    }

    public static List<GameServer.Frame> frames() {
        return start().received();
    }

    public static void clear() {
        // Clearing before sending makes index 0 of the frames list the first frame a test sent
        // after that point.
        start().clear();
    }

    /** Waits (at most 5 s) until n frames arrived; returns the frames received so far. */
    public static List<GameServer.Frame> await(int n) {
        try {
            // 5000 ms is the limit; this returns the frames that have arrived so far, so callers
            // check the size themselves.
            return start().await(n, 5000);
        } catch (InterruptedException e) {
            // The checked interrupt is wrapped so that callers need not declare it.
            throw new IllegalStateException(e);
        }
    }

    /** Waits until done holds; fails after 5 s. */
    public static void until(java.util.concurrent.Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        // The condition is checked before each timeout test, so it still passes if it becomes true
        // near the 5 s limit; it is polled every 20 ms.
        while (!done.call()) {
            if (System.currentTimeMillis() > end)
                throw new AssertionError("timed out");
            Thread.sleep(20);
        }
    }

    public static int connections() {
        // Reports the server's connection count, which tests compare before and after a reconnect.
        return start().connections();
    }
}

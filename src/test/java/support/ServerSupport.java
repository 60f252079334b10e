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
 *                                                           int mobs, int chars, int type
 *   6  app.taldanex.Service.combine(action, ...)            byte action
 *   7  d.taldanex.Service.sendAction(index, entry)          int, int
 *   8  d.taldanex.Service.useBuff()                         empty
 *   9  Messenger.openChat(name) / app.dalririx.Service.sendText(name)   UTF
 *  10  Messenger.sendChat(text) / app.dalririx.Service.showText(text)   UTF
 *  11  e.core.Session.send(new ActionRequest(targetId))     int targetId
 * e.core.Session.reconnect() sends no frame: it opens a new connection (see connections()).
 */
public final class ServerSupport {

    private static GameServer server;

    private ServerSupport() {
    }

    /** Starts the stand-in once and points the client at it. */
    public static synchronized GameServer start() {
        if (server == null) {
            try {
                server = new GameServer(0).start();
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("game.host", "127.0.0.1");
            System.setProperty("game.port", String.valueOf(server.port()));
        }
        return server;
    }

    public static List<GameServer.Frame> frames() {
        return start().received();
    }

    public static void clear() {
        start().clear();
    }

    /** Waits (at most 5 s) until n frames arrived; returns the frames received so far. */
    public static List<GameServer.Frame> await(int n) {
        try {
            return start().await(n, 5000);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    public static int connections() {
        return start().connections();
    }
}

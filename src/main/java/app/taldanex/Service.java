/*
 * Each public method builds a ByteMessage with its own type byte, writes its ints or bytes through
 * the message's DataOutputStream, and passes it to Connection for sending. Most calls go through
 * one of two private sendInts helpers. attack and combine write a count followed by the listed
 * values. An IOException while writing is caught and the message is still sent. The singleton is
 * created by cinitclone and is null after clears().
 */
package app.taldanex;

import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

import app.Static;

/** Sends the player's actions to the game server, each as one ByteMessage frame. */
public final class Service {

    private static Service instance;

    static {
        Static.regClass(704);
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

    public final void selectChar(int charId) {
        // Sends only charId; count 1 leaves out the zero.
        sendInts((byte) 2, charId, 0, 1);
    }

    public final void selectSkill(int skillId) {
        sendInts((byte) 3, skillId, 0, 1);
    }

    public final void useSkillOnSelf() {
        // Count 0 sends a type-4 frame with no payload.
        sendInts((byte) 4, 0, 0, 0);
    }

    /** Mobs go by their index in the map's mob list, characters by their id. */
    public final void attack(Vector mobs, Vector chars, int type) {
        ByteMessage m = new ByteMessage((byte) 5);
        DataOutputStream out = m.getDataOut();
        try {
            // The layout is the mob count, each mob's index, the character count, each character's
            // id, and then type.
            out.writeInt(mobs.size());
            for (int i = 0; i < mobs.size(); i++)
                out.writeInt(GameScene.mobs.indexOf(mobs.elementAt(i)));
            out.writeInt(chars.size());
            for (int i = 0; i < chars.size(); i++)
                out.writeInt(((GameChar) chars.elementAt(i)).charId);
            out.writeInt(type);
        } catch (IOException e) {
        }
        Connection.getInstance().send(m);
    }

    /** Items go by their bag slot (indexUI), -1 for none; empty slots of items are left out. */
    public final void combine(byte action, Item other, Item item, Item[] items) {
        ByteMessage m = new ByteMessage((byte) 6);
        DataOutputStream out = m.getDataOut();
        int n = 0;
        // Null slots are counted out first, so the count written always equals the number of
        // indexes that follow.
        for (int i = 0; i < items.length; i++)
            if (items[i] != null)
                n++;
        try {
            out.writeByte(action);
            // A null item is written as -1 rather than throwing.
            out.writeInt(other == null ? -1 : other.indexUI);
            out.writeInt(item == null ? -1 : item.indexUI);
            out.writeInt(n);
            for (int i = 0; i < items.length; i++)
                if (items[i] != null)
                    out.writeInt(items[i].indexUI);
        } catch (IOException e) {
        }
        Connection.getInstance().send(m);
    }

    /** Asks to travel to a map; zone -2 is any zone, x and y -1 the map's own entry point. */
    public final void changeMap(int mapId, int zoneId, int x, int y) {
        // Four ints in the order mapId, zoneId, x, y.
        sendInts((byte) 12, new int[] {mapId, zoneId, x, y});
    }

    public final void move(int x, int y) {
        // Count 2 writes both x and y.
        sendInts((byte) 13, x, y, 2);
    }

    public final void selectMenu(int menuId, int index) {
        sendInts((byte) 15, menuId, index, 2);
    }

    public final void command(int commandId, int index) {
        sendInts((byte) 16, commandId, index, 2);
    }

    public final void choose(int choice) {
        sendInts((byte) 17, choice, 0, 1);
    }

    public final void request(int kind, int a, int b) {
        sendInts((byte) 18, new int[] {kind, a, b});
    }

    private static void sendInts(byte type, int[] values) {
        ByteMessage m = new ByteMessage(type);
        try {
            for (int i = 0; i < values.length; i++)
                m.getDataOut().writeInt(values[i]);
        } catch (IOException e) {
        }
        Connection.getInstance().send(m);
    }

    /** Sends count ints (0, 1 or 2) of a and b. */
    private static void sendInts(byte type, int a, int b, int count) {
        ByteMessage m = new ByteMessage(type);
        try {
            // With count 0 nothing is written; with 1 only a is written; with 2 or more both a and
            // b are written.
            if (count > 0)
                m.getDataOut().writeInt(a);
            if (count > 1)
                m.getDataOut().writeInt(b);
        } catch (IOException e) {
        }
        Connection.getInstance().send(m);
    }
}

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
        sendInts((byte) 2, charId, 0, 1);
    }

    public final void selectSkill(int skillId) {
        sendInts((byte) 3, skillId, 0, 1);
    }

    public final void useSkillOnSelf() {
        sendInts((byte) 4, 0, 0, 0);
    }

    public final void attack(Vector mobs, Vector chars, int type) {
        ByteMessage m = new ByteMessage((byte) 5);
        DataOutputStream out = m.getDataOut();
        try {
            out.writeInt(mobs.size());
            out.writeInt(chars.size());
            out.writeInt(type);
        } catch (IOException e) {
        }
        Connection.getInstance().send(m);
    }

    public final void combine(byte action, Object other, Object item, Object[] items) {
        ByteMessage m = new ByteMessage((byte) 6);
        try {
            m.getDataOut().writeByte(action);
        } catch (IOException e) {
        }
        Connection.getInstance().send(m);
    }

    /** Sends count ints (0, 1 or 2) of a and b. */
    private static void sendInts(byte type, int a, int b, int count) {
        ByteMessage m = new ByteMessage(type);
        try {
            if (count > 0)
                m.getDataOut().writeInt(a);
            if (count > 1)
                m.getDataOut().writeInt(b);
        } catch (IOException e) {
        }
        Connection.getInstance().send(m);
    }
}

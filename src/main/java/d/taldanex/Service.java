package d.taldanex;

import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

import app.taldanex.ByteMessage;
import app.taldanex.Connection;
import d.Static;

/** Sends the hero's fight actions to the game server, each as one ByteMessage frame. */
public final class Service {

    private static Service instance;

    static {
        Static.regClass(706);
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

    public final void selectSkill(int skillId) {
        send((byte) 3, skillId, 0, 1);
    }

    /** Mobs go by their index in the world's mob list, characters by their id. */
    public final void sendAttack(Vector mobs, Vector chars, int type) {
        ByteMessage m = new ByteMessage((byte) 5);
        DataOutputStream out = m.getDataOut();
        try {
            out.writeInt(mobs.size());
            for (int i = 0; i < mobs.size(); i++)
                out.writeInt(World.vMob.indexOf(mobs.elementAt(i)));
            out.writeInt(chars.size());
            for (int i = 0; i < chars.size(); i++)
                out.writeInt(((Char) chars.elementAt(i)).charId);
            out.writeInt(type);
        } catch (IOException e) {
        }
        Connection.getInstance().send(m);
    }

    public final void sendAction(int index, int itemIndex) {
        send((byte) 7, index, itemIndex, 2);
    }

    public final void useItem(int index) {
        send((byte) 14, index, 0, 1);
    }

    public final void useBuff() {
        send((byte) 8, 0, 0, 0);
    }

    private static void send(byte type, int a, int b, int count) {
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

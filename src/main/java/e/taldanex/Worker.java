/*
 * Runs a per-tick state machine through update(), using the codes table for its state numbers and
 * arguments. With the three-argument constructor it travels to a fixed map and zone, prepares,
 * then takes target and map id pairs from the end of two parallel lists. For each pair it travels
 * to the map and sends an action request for the target. When the lists run out, it travels to the
 * return map and reconnects. The static initializer must fill codes before any constructor or
 * update runs.
 */
package e.taldanex;

import e.Static;
import e.core.Session;
import e.core.Task;

public final class Worker extends Task {
    /**
     * Baseline for the three-minute timeout in state 1; the three-argument constructor leaves it
     * at 0.
     */
    private long startTime;
    /**
     * Parallel to mapIds: the same index pairs a target with its map, so both lists must have the
     * same length.
     */
    private VectorList targetIds;
    // Constant pool shared by the state machine, filled in cinitclone().
    private static int[] codes;
    public int targetMapId;
    public int state;
    private VectorList mapIds;
    /**
     * If this is not positive when state 4 runs, it is replaced by codes[10] (22), and the next
     * tick travels there.
     */
    private int returnMapId;

    static {
        Static.regClass(84);
        cinitclone();
    }

    public Worker(int returnMap) {
        state = codes[2];
        targetMapId = codes[1];
        returnMapId = returnMap;
        startTime = System.currentTimeMillis();
    }

    public final String toString() {
        return Task.decode("383E2C0843471163");
    }

    public static void cinitclone() {
        (codes = new int[11])[0] = 0x24
                & (0x24 ^ -1);
        codes[1] = -1;
        codes[2] = 1;
        codes[3] = 38;
        codes[4] = 21;
        codes[5] = 2;
        codes[6] = 3;
        codes[7] = 4;
        codes[8] = -2;
        codes[9] = 5;
        codes[10] = 22;
    }

    @Override
    protected final void update() {
        // A dead player halts the task before any state is handled.
        if (World.getPlayer().hp <= 0) {
            Task.halt(codes[2] != 0);
            return;
        }
        switch (state) {
            case 0:
                // State 0 moves toward map 38, zone 21 on every tick until both match, then
                // prepares and jumps straight to state 2.
                if (MapInfo.mapId == codes[3] && MapInfo.zoneId == codes[4]) {
                    BotActions.prepare();
                    state = codes[5];
                    return;
                }
                moveTo(codes[3],
                        codes[4],
                        codes[1],
                        codes[1]);
                return;
            case 1:
                // Give up after three minutes without reaching the destination.
                if (System.currentTimeMillis() - startTime > 180000L) {
                    Session.reconnect();
                    return;
                }
                if (MapInfo.mapId == codes[3] && MapInfo.zoneId == codes[4]) {
                    // Arrival only breaks out of the switch, so state 1 stays as it is.
                    break;
                }
                moveTo(codes[3],
                        codes[4],
                        codes[1],
                        codes[1]);
                return;
            case 2:
                if (targetIds.size() > 0) {
                    // Uses the last index, for example size 3 gives index 2, so pairs run last to
                    // first and the removals shift nothing.
                    int i = targetIds.size() - codes[2];
                    targetId = (Integer) targetIds.elementAt(i);
                    targetMapId = (Integer) mapIds.elementAt(i);
                    targetIds.removeElementAt(i);
                    mapIds.removeElementAt(i);
                    state = codes[6];
                    MessageLog.getInstance().add(new StringBuffer(Task.decode("181E031410"))
                            .append(targetId)
                            .append(" ")
                            .append(targetMapId)
                            .toString());
                    return;
                }
                state = codes[7];
                MessageLog.getInstance().add(Task.decode("181E0B14"));
                return;
            case 3:
                // With a non-positive map id nothing happens, and state 3 repeats on every tick.
                if (targetMapId > 0) {
                    if (MapInfo.mapId != targetMapId) {
                        moveTo(targetMapId, codes[8], codes[1], codes[1]);
                        return;
                    }
                    // Called as set(5, 1, 0) on every tick until BotActions.isReady() turns true.
                    GameOptions.set(codes[9], codes[2], codes[0]);
                    if (BotActions.isReady()) {
                        state = codes[9];
                        Session.send(new ActionRequest(targetId));
                        return;
                    }
                }
                break;
            case 4:
                if (returnMapId > 0) {
                    if (MapInfo.mapId != returnMapId) {
                        moveTo(returnMapId, codes[8], codes[1], codes[1]);
                        return;
                    }
                    GameOptions.set(codes[9], codes[2], codes[0]);
                    if (BotActions.isReady()) {
                        Session.reconnect();
                        return;
                    }
                    break;
                }
                returnMapId = codes[10];
                return;
            case 5:
                try {
                    // Blocks the calling thread for ten seconds; an interrupt is only printed and
                    // the flow continues.
                    Thread.sleep(10000L);
                } catch (InterruptedException interruptedException) {
                    interruptedException.printStackTrace();
                }
                // If the player's name differs from the session name, travel restarts in state 1
                // with a fresh timer. Otherwise, including a null name, control returns to state
                // 2.
                if (Session.characterName != null
                        && !World.getPlayer().name.equals(Session.characterName)) {
                    state = codes[2];
                    startTime = System.currentTimeMillis();
                    return;
                }
                state = codes[5];
                return;
            default:
                break;
        }
    }

    public Worker(VectorList targets, VectorList maps, int returnMap) {
        // Starts at state 0, unlike the one-argument constructor, which starts at state 1.
        state = codes[0];
        targetMapId = codes[1];
        returnMapId = returnMap;
        targetIds = targets;
        mapIds = maps;
    }

    public static void clears() {
        // Afterwards, any constructor or update() that reads codes throws NullPointerException.
        codes = null;
    }
}

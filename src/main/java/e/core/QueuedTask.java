/*
 * Base for tasks that put themselves on the Scheduler queue through init and then act through thin
 * wrappers that send numbered actions over e.core.Session. A subclass must call init from its
 * constructor, or the runner never ticks it.
 */
package e.core;

/** A task that queues itself on the runner when built (through init). */
public abstract class QueuedTask extends Task {

    protected final void init() {
        Scheduler.add(this);
    }

    // Hidden-string stand-in: returns its argument unchanged.
    public static String clearConv(String s) {
        return s;
    }

    public static void stop(boolean halted) {
        Task.halt(halted);
    }

    protected final void goTo(int mapId, int zoneId, int x, int y) {
        moveTo(mapId, zoneId, x, y);
    }

    /** Talks to the npc and picks the option (-1: none). */
    protected final void interact(int npcId, int option) {
        Session.send(22, new int[] {npcId, option});
    }

    protected final void selectMenu(int id) {
        Session.send(23, new int[] {id});
    }
}

/*
 * Checks ObjectPool and Registry through two small subclasses, Dot and Spark, which count their
 * calls and can mark themselves finished. It also checks the key registries and Entry's actor
 * links. A pool update calls every entry and drops those that set removed, and some argument pairs
 * empty the whole list. Registry.reset does the same with release and released.
 */
package drawing;

import static org.junit.Assert.*;

import org.junit.Test;

import app.taldanex.ObjectPool;
import app.taldanex.PoolEntry;
import app.taldanex.ScreenGraphics;
import e.taldanex.*;

/** Pools, registries and the actor links of Entry, checked by their results. */
public class PoolsTest {
    /**
     * update sets removed to last, so a Dot with last set is dropped after its first update.
     */
    static class Dot extends PoolEntry {
        int updates, draws; boolean last;
        public void update() { updates++; removed = last; }
        public void draw(ScreenGraphics g, int c, int m) { draws++; }
    }

    /**
     * release sets released to last, so a Spark with last set leaves the registry on its first
     * reset.
     */
    static class Spark extends Element {
        int draws, releases; boolean last;
        public void release() { releases++; released = last; }
        public void broadcast(GraphicsWrapper g, int a, int b) { draws++; }
    }

    @Test public void poolDropsRemovedEntriesAndClearsForTwoPairs() {
        ObjectPool pool = new ObjectPool();
        Dot stay = new Dot(), done = new Dot();
        done.last = true;
        pool.entries.addElement(done); pool.entries.addElement(stay);
        // With (1, 14), both entries are updated, done is dropped and stay keeps its place.
        pool.update((byte) 1, 14);
        assertEquals(1, pool.entries.size()); assertSame(stay, pool.entries.elementAt(0));
        // draw reaches each remaining entry; the null Graphics is never used by Dot.
        pool.draw(null, 0, 0);
        assertEquals(1, stay.draws);
        // (0, 14) and (1, 0) both empty the pool, but stay is still updated each time, three
        // updates in all.
        pool.update((byte) 0, 14);
        assertEquals(0, pool.entries.size());
        pool.entries.addElement(stay);
        pool.update((byte) 1, 0);
        assertEquals(0, pool.entries.size());
        assertEquals(3, stay.updates);
    }

    @Test public void registryReleasesAndClearsForTwoPairs() {
        Registry r = new Registry();
        Spark stay = new Spark(), done = new Spark();
        done.last = true;
        r.items.addElement(done); r.items.addElement(stay);
        // (0, 0) releases both entries and removes done, while (1, 0) and (0, 14) clear the list.
        r.reset((byte) 0, 0);
        assertEquals(1, r.items.size()); assertEquals(1, stay.releases);
        r.broadcast(null, 0, 0);
        assertEquals(1, stay.draws);
        r.reset((byte) 1, 0);
        assertEquals(0, r.items.size());
        r.items.addElement(stay);
        r.reset((byte) 0, 14);
        assertEquals(0, r.items.size());
    }

    @Test public void registriesFindEntriesByKey() {
        Entry entry = new Entry(5, (byte) 1, "a", false);
        ClassRegistry.register(entry);
        Tables.register(entry);
        assertSame(entry, ClassRegistry.lookup((short) 5));
        assertNull(ClassRegistry.lookup((short) 6));
        assertEquals(1182, Tables.valueFor((short) 5));
    }

    @Test public void entriesLinkTheirActors() {
        Actor.current().id = 1;
        Actor two = new Actor(), three = new Actor();
        two.id = 2; three.id = 3;
        Player.actors.addElement(two);
        Entry mine = new Entry(1, (byte) 0, "", true), a = new Entry(2, (byte) 0, "", true),
                b = new Entry(2, (byte) 0, "", true), c = new Entry(3, (byte) 0, "", true);
        assertSame(Actor.current(), mine.next); assertSame(two, a.next); assertNull(c.next);
        Player.entries.addElement(mine); Player.entries.addElement(a);
        Player.entries.addElement(b); Player.entries.addElement(c);
        // unlinkByKey clears only the first entry with key 2 in Player.entries order, so b keeps
        // its link.
        Entry.unlinkByKey(2);
        assertNull(a.next); assertSame(two, b.next);
        Player.actors.addElement(three);
        // relinkEntries looks every entry up again: a links back to two, c to the newly added
        // three, and mine to the current actor.
        Entry.relinkEntries();
        assertSame(two, a.next); assertSame(three, c.next); assertSame(Actor.current(), mine.next);
        // Restores Player's static lists so the actors and entries added here don't reach other
        // tests.
        Player.cinitclone();
    }
}

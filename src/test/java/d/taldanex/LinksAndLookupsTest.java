/*
 * Tests the lookups that tie game objects together. Entry links to an Actor by id through
 * Registry.actors. Catalog and CodeTable find records by short key, HeroConfig builds and caches a
 * label, Token compares against the GameContext singleton, Settings derives sizes from a move, and
 * DataEntry checks type ranges. The tests change static registries, so reset restores them after
 * each test.
 */
package d.taldanex;

import static org.junit.Assert.*;

import org.junit.After;
import org.junit.Test;

/** Copy A's registries, actor links, labels, rules and range checks. */
public class LinksAndLookupsTest {

    /**
     * Restores the static state of Registry, Actor and GameContext so entries and actors added by
     * one test don't leak into the next.
     */
    @After public void reset() { Registry.cinitclone(); Actor.cinitclone(); GameContext.cinitclone(); }

    /**
     * Registers the actor in Registry.actors, which is where Entry's constructor and Entry.update
     * look actors up.
     */
    static Actor actor(int id) { Actor a = new Actor(); a.id = id; Registry.actors.addElement(a); return a; }

    @Test public void entriesLinkToTheirActors() {
        Actor.current().id = 1;
        Actor five = actor(5);
        Entry own = new Entry(1, (byte) 0, "me", true), other = new Entry(5, (byte) 6, "b", false),
                gone = new Entry(9, (byte) 1, "c", false);
        // Id 1 matches the current actor, 5 finds the registered actor, and 9 has no actor yet, so
        // its link stays null.
        assertSame(Actor.current(), own.next); assertSame(five, other.next); assertNull(gone.next);
        assertEquals(647, own.weight); assertEquals(1119, other.weight);
        assertEquals(0, new Entry((byte) 7, 1, "t", 2).weight);
        Registry.pool.addElement(own); Registry.pool.addElement(other); Registry.pool.addElement(gone);
        Actor nine = actor(9);
        // Breaking one link by hand and removing actor 5 shows that update rebuilds every link
        // from the registry as it is now.
        own.next = null;
        Registry.actors.removeElement(five);
        Entry.update();
        // the current actor's entry links to it again; the others are looked up again
        assertSame(Actor.current(), own.next); assertNull(other.next); assertSame(nine, gone.next);
    }

    @Test public void releaseUnlinksOnlyTheFirstMatchingEntry() {
        actor(5);
        Entry a = new Entry(5, (byte) 0, "a", true), b = new Entry(5, (byte) 0, "b", true);
        Registry.pool.addElement(a); Registry.pool.addElement(b);
        // Both entries have key 5 and are linked; release stops after the first match in pool
        // order.
        Entry.release(5);
        assertNull(a.next); assertNotNull(b.next);
    }

    @Test public void catalogAndCodeTableFindByKey() {
        app.taldanex.Record r = new app.taldanex.Record();
        r.key = 300;
        Catalog.register(r);
        // Lookup goes by exact key: 301 has no record and gives null.
        assertSame(r, Catalog.get((short) 300)); assertNull(Catalog.get((short) 301));
        CodeEntry e = new CodeEntry("x", (byte) -3);
        e.key = 12;
        CodeTable.register(e);
        // getCode returns the registered entry's code; an unregistered key gives a null entry.
        assertEquals(-3, CodeTable.getCode((short) 12)); assertNull(CodeTable.getEntry((short) 13));
    }

    @Test public void heroConfigLabelScalesSomeStatesAndIsCached() {
        HeroConfig h = new HeroConfig();
        // With helper state 64, the count 1500 appears as 1.5 in the label built from source.
        h.helper = new Sensor(); h.helper.state = 64; h.helper.source = "HP 4B"; h.count = 1500;
        assertEquals("HP 1.5", h.getLabel());
        // Changing the count and state afterwards leaves the label as first built, which shows it
        // is cached.
        h.count = 2000; h.helper.state = 1;
        assertEquals("HP 1.5", h.getLabel());
        HeroConfig plain = new HeroConfig();
        // The shared helper's state is now 1, so a fresh config shows the count unscaled.
        plain.helper = h.helper; plain.count = 1500;
        assertEquals("HP 1500", plain.getLabel());
    }

    @Test public void tokenHoldsOnceTheContextValueHasGrown() {
        GameContext c = GameContext.getInstance();
        c.value = 3;
        Token t = new Token();
        assertFalse(t.check(c));
        c.value = 4;
        assertTrue(t.check(c));
    }

    @Test public void settingsMoveToFloorsTheQuarterDistance() {
        Settings s = new Settings((short) 1, (short) 2, 0, 0);
        assertSame(Assets.load((short) 2), s.profile);
        // A quarter of 10 and of -10 is 2.5 and -2.5, which floor to 2 and -3.
        s.moveTo(10, -10);
        assertEquals(10, s.x); assertEquals(-10, s.y);
        assertEquals(2, s.width); assertEquals(-3, s.height); assertEquals(2, s.state);
        s = new Settings((short) 1, (short) 2, 4, 0, 20, 0);
        s.moveTo(20, 0);
        assertEquals(4, s.width);
    }

    @Test public void dataEntryRangesAreInclusive() {
        // Each row is {type, expected checkType, expected checkRange}. checkType holds for 0 to 15
        // and checkRange for 23 to 25, both ends included; -1, 16, 22 and 26 fall outside.
        int[][] cases = {{-1, 0, 0}, {0, 1, 0}, {15, 1, 0}, {16, 0, 0}, {22, 0, 0}, {23, 0, 1}, {25, 0, 1}, {26, 0, 0}};
        for (int[] c : cases) {
            DataEntry d = new DataEntry((short) 1, (byte) c[0], (byte) 0, "n", "l", (byte) 0, (short) 0, (short) 0, true);
            assertEquals("type " + c[0], c[1] == 1, d.checkType());
            assertEquals("type " + c[0], c[2] == 1, d.checkRange());
        }
    }
}

/*
 * Checks small e.taldanex lookups by their results. Labels builds and caches its text, Lookup
 * compares a session level, Converter derives its range fields in setRange, and HeroStats tests
 * two type ranges.
 */
package drawing;

import static org.junit.Assert.*;

import org.junit.Test;

import e.taldanex.*;

/** Labels, lookups, ranges and range checks. */
public class LookupsTest {
    @Test public void labelIsBuiltOnceWithThousandthsForSomeKinds() {
        Labels l = new Labels();
        l.helper = new Helper();
        l.helper.kind = 64;
        l.helper.key = "+4B%";
        l.value = 1500;
        assertEquals("+1.5%", l.getLabel());
        // The label was built with value 1500, so later changes don't rebuild it.
        l.value = 2000;
        assertEquals("+1.5%", l.getLabel());
        Labels plain = new Labels();
        plain.helper = l.helper;
        // The shared helper's kind is 63 when plain first builds its label, so 1500 stays
        // unscaled.
        l.helper.kind = 63;
        plain.value = 1500;
        assertEquals("+1500%", plain.getLabel());
    }

    @Test public void lookupHoldsOnceTheLevelPassesTheOneAtCreation() {
        // The level is set before the Lookup is created; later, level 5 fails and 6 passes.
        Session.current().level = 5;
        Lookup lookup = new Lookup();
        Session s = new Session();
        s.level = 5;
        assertFalse(lookup.check(s));
        s.level = 6;
        assertTrue(lookup.check(s));
    }

    @Test public void converterRangeIsQuarterOfTheDistance() {
        Converter c = new Converter((short) 1, (short) 2, 2, 3);
        assertSame(c.cursor, Cursors.get((short) 2));
        // A quarter of 10 and of -5 is 2.5 and -1.25, which floor to 2 and -2; depth and start
        // keep the arguments as given.
        c.setRange(10, -5);
        assertEquals(2, c.limit); assertEquals(-2, c.count); assertEquals(2, c.mask);
        assertEquals(10, c.depth); assertEquals(-5, c.start);
    }

    @Test public void heroStatsRangeChecks() {
        int[] kinds = {-1, 0, 15, 16, 22, 23, 25, 26};
        String first = "", second = "";
        for (int i = 0; i < kinds.length; i++) {
            HeroStats h = new HeroStats((short) 1, (byte) kinds[i], (byte) 0, "", "", (byte) 0, (short) 0, (short) 0, false);
            first += h.checkFirstRange() ? 1 : 0;
            second += h.checkSecondRange() ? 1 : 0;
        }
        // Each character stands for one kind, in order: the first range holds for 0 and 15, the
        // second for 23 and 25.
        assertEquals("01100000", first);
        assertEquals("00000110", second);
    }
}

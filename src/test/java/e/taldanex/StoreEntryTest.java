/*
 * Tests StoreEntry's record-store helpers against the emulator's in-memory stores. They cover byte
 * and text records, deleting the listed stores, parsing entry lines, and how an entry's visibility
 * and index follow the owner's Counter value.
 */
package e.taldanex;

import static org.junit.Assert.*;

import e.data.Counter;

import org.junit.Before;
import org.junit.Test;

import support.Emulator;

public class StoreEntryTest {

    @Before
    public void setUp() {
        // Each test starts the emulator first, because the record stores exist only through it.
        Emulator.start();
    }

    @Test
    public void byteAndTextRecords() {
        // A record that does not exist yet reads back as -1 through readByte and as null through
        // readRecordString.
        assertEquals(-1, StoreEntry.readByte("flagB"));
        assertNull(StoreEntry.readRecordString("flagB"));
        StoreEntry.writeByte("flagB", 3);
        // -1 & 0xFF is 255; it reads back as -1, so readByte returns the signed byte, and this
        // second write replaces the earlier 3.
        StoreEntry.writeByte("flagB", -1 & 0xFF);
        assertEquals(-1, StoreEntry.readByte("flagB"));
        // The hidden charset name is refused: writeText stores nothing; reading falls back.
        StoreEntry.writeText("textB", "hi");
        assertNull(StoreEntry.readRecordString("textB"));
        // Raw bytes written with writeRecord read back as text, which shows that only writeText
        // fails to store.
        StoreEntry.writeRecord("textB", "hi".getBytes());
        assertEquals("hi", StoreEntry.readRecordString("textB"));
    }

    @Test
    public void resetRecordsDeletesListedStores() {
        // The store name comes from TextCodec.decode so that it matches a name that resetRecords
        // deletes; "keptB" is not one of those names and keeps its value.
        StoreEntry.writeByte(TextCodec.decode("05141E"), 1);
        StoreEntry.writeByte("keptB", 1);
        StoreEntry.resetRecords();
        assertEquals(-1, StoreEntry.readByte(TextCodec.decode("05141E")));
        assertEquals(1, StoreEntry.readByte("keptB"));
    }

    @Test
    public void parseEntryKeepsGoodAndShortLinesDropsLabelOnly() {
        EntryOwner owner = new EntryOwner();
        // Seven tokens parse as they are; with four tokens the missing three numbers become 0.
        assertEquals("a 1 2 3 4 5 6", StoreEntry.parseEntry(owner, "a 1 2 3 4 5 6").describe());
        assertEquals("a 1 2 3 0 0 0", StoreEntry.parseEntry(owner, "a 1 2 3").describe());
        // Two tokens, or the label alone, give null rather than an entry.
        assertNull(StoreEntry.parseEntry(owner, "a 1"));
        assertNull(StoreEntry.parseEntry(owner, "a"));
        // A resource that is missing reads as "", while /ListServer.txt must be on the test
        // classpath.
        assertEquals("", StoreEntry.readText("none.txt"));
        assertNotNull(StoreEntry.openResource("/ListServer.txt"));
    }

    @Test
    public void countChecksAgainstOwnersCount() {
        EntryOwner owner = new EntryOwner();
        // The owner's key 9 selects Counter slot 9, which the entry's checks read each time they
        // are called.
        owner.key = 9;
        StoreEntry e = StoreEntry.parseEntry(owner, "a 1 2 3 4 5 6");
        // With the counter at 5 the entry is visible, has index 2 and is set; at 6 it is hidden;
        // at 3 the index is 0 and it is not set.
        Counter.set(9, 5);
        assertTrue(e.isVisible());
        assertEquals(2, e.getIndex());
        assertTrue(e.isSet());
        Counter.set(9, 6);
        assertFalse(e.isVisible());
        Counter.set(9, 3);
        assertEquals(0, e.getIndex());
        assertFalse(e.isSet());
    }
}

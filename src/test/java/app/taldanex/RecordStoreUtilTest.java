/*
 * Exercises RecordStoreUtil's byte and text records, store cleanup, entry-line parsing, resource
 * reading and progress checks, on an emulator started before each test.
 */
package app.taldanex;

import static org.junit.Assert.*;

import javax.microedition.rms.RecordStore;

import org.junit.Before;
import org.junit.Test;

import support.Emulator;

public class RecordStoreUtilTest {

    @Before
    public void setUp() {
        Emulator.start();
    }

    /**
     * A null listing, returned when no store exists, counts as absent; names must match exactly.
     */
    private static boolean storeExists(String name) {
        String[] names = RecordStore.listRecordStores();
        for (int i = 0; names != null && i < names.length; i++) {
            if (names[i].equals(name)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void byteAndTextRecordsUnderPrefixedStoreName() {
        assertEquals(-1, RecordStoreUtil.readFlag("flagA"));
        assertNull(RecordStoreUtil.readText("flagA"));
        RecordStoreUtil.writeByte("flagA", 7);
        // The second write replaces the first, and a negative byte reads back as the same value.
        RecordStoreUtil.writeByte("flagA", -2);
        assertEquals(-2, RecordStoreUtil.readFlag("flagA"));
        // The store's name is Decoder's result for a fixed string followed by the given name.
        assertTrue(storeExists(Decoder.decode("1E1F") + "flagA"));
        // The hidden charset name is refused: saveText stores nothing; reading falls back to the
        // default charset.
        RecordStoreUtil.saveText("textA", "hello");
        assertNull(RecordStoreUtil.readText("textA"));
        // writeRecord stores the bytes as given, so readText can then read them.
        RecordStoreUtil.writeRecord("textA", "hello".getBytes());
        assertEquals("hello", RecordStoreUtil.readText("textA"));
    }

    @Test
    public void initStoresDeletesListedStores() {
        RecordStoreUtil.writeByte(Decoder.decode("0C141A06"), 1);
        RecordStoreUtil.writeByte(Decoder.decode("01010B0A66514343011A00"), 1);
        RecordStoreUtil.writeByte("kept", 1);
        // Only stores on initStores' own list are deleted; kept is not on it and still reads 1.
        RecordStoreUtil.initStores();
        assertEquals(-1, RecordStoreUtil.readFlag(Decoder.decode("0C141A06")));
        assertEquals(-1, RecordStoreUtil.readFlag(Decoder.decode("01010B0A66514343011A00")));
        assertEquals(1, RecordStoreUtil.readFlag("kept"));
    }

    @Test
    public void parseEntryKeepsGoodAndShortLinesDropsLabelOnly() {
        EntryOwner owner = new EntryOwner();
        RecordStoreUtil e = RecordStoreUtil.parseEntry(owner, "cave 1 2 3 4 5 6");
        assertEquals("cave 1 2 3 4 5 6", e.describe());
        RecordStoreUtil s = RecordStoreUtil.parseEntry(owner, "cave 1 2 3 4");
        // A label with four numbers is accepted but describes as 1 2 3 0 0 0, so only the first
        // three are kept; one number or none gives null.
        assertEquals("cave 1 2 3 0 0 0", s.describe());
        assertNull(RecordStoreUtil.parseEntry(owner, "cave 1"));
        assertNull(RecordStoreUtil.parseEntry(owner, "cave"));
    }

    @Test
    public void shippedResourceOpensMissingOneReadsEmpty() {
        assertNotNull(RecordStoreUtil.openResource("/ListServer.txt"));
        assertEquals("", RecordStoreUtil.readResource("none.txt"));
    }

    @Test
    public void progressChecksAgainstOwnersProgress() {
        EntryOwner owner = new EntryOwner();
        owner.id = 41;
        RecordStoreUtil e = RecordStoreUtil.parseEntry(owner, "cave 1 2 3 4 5 6");
        // Progress is keyed by the owner's id, 41, so setting it for 41 changes what the same
        // entry reports.
        Progress.set(41, 5);
        assertTrue(e.hasEntries());
        assertEquals(2, e.count());
        assertTrue(e.isReady());
        Progress.set(41, 3);
        assertEquals(0, e.count());
        assertFalse(e.isReady());
        Progress.set(41, 6);
        assertFalse(e.hasEntries());
        // With width and index zeroed, count is 0 and the entry is not ready, even at progress 6.
        e.width = 0;
        e.index = 0;
        assertEquals(0, e.count());
        assertFalse(e.isReady());
        Progress.set(41, 0);
        assertFalse(e.hasEntries());
    }
}

/*
 * Checks GameMidlet's static setup from the shipped server list, its constructor under the
 * emulator, and openUrl with an empty string.
 */
package app.dalririx;

import static org.junit.Assert.*;

import e.data.ServerData;

import org.junit.Test;

import support.Emulator;

public class GameMidletTest {

    @Test
    public void staticBlockFillsEntriesFromShippedServerListUntilShortLine() {
        // ListServer.txt holds two lines ending in "44"; the empty piece after the last one is
        // short and ends the loop, leaving its slot null / 0.
        assertArrayEquals(new String[] {"Alpha", "Beta", null}, ServerData.names);
        assertArrayEquals(new String[] {"localhost", "localhost", null}, GameMidlet.entryTexts);
        // The third slot keeps the array defaults, null for text and 0 for numbers, because only
        // two lines fill entries.
        assertArrayEquals(new int[] {19000, 19001, 0}, GameMidlet.entryInts);
        assertArrayEquals(new byte[] {1, 2, 0}, GameMidlet.entryBytes);
    }

    @Test
    public void constructorEndsInNumberFormatExceptionWithInstanceSet() {
        Emulator.start();
        try {
            new GameMidlet();
            fail("the hidden charset name leaves the mask resource empty");
        } catch (NumberFormatException expected) {
        }
        // Though the constructor throws, instance and the storage link are already set, so both
        // are assigned before the step that fails.
        assertNotNull(GameMidlet.instance);
        assertSame(Storage.getInstance(), GameContext.getInstance().storage);
        // The title resource ships under its hidden name; its hidden charset name is refused.
        assertNotNull(ResourceLoader.open(
                StringCodec.decode("47") + StringCodec.decode("09120B09441A45481C")));
        assertEquals("", GameMidlet.title);
    }

    @Test
    public void openUrlIgnoresEmptyUrl() throws Exception {
        GameMidlet.openUrl("");
        // Reads MIDlet's private destroyed field by reflection; false means the empty URL did not
        // end the MIDlet.
        java.lang.reflect.Field destroyed = javax.microedition.midlet.MIDlet.class.getDeclaredField("destroyed");
        destroyed.setAccessible(true);
        assertFalse(destroyed.getBoolean(Emulator.midlet()));
    }
}

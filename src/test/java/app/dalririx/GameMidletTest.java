package app.dalririx;

import static org.junit.Assert.*;

import org.junit.Test;

import support.Emulator;

public class GameMidletTest {

    @Test
    public void midletBuildsInEmulatorWithInstanceSet() {
        GameMidlet m = Emulator.midlet();
        assertNotNull(m);
        assertSame(m, GameMidlet.instance);
    }
}

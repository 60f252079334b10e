/*
 * Builds MicroEmulator's device only once per JVM and gives each calling thread its own MIDlet
 * context, so tests can use Display, lcdui screens and RMS. midlet() and game() build on start():
 * the first builds GameMidlet once, and the second puts the game Manager onto the canvas and shows
 * it.
 */
package support;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.microemu.MIDletBridge;
import org.microemu.MIDletContext;
import org.microemu.app.Common;
import org.microemu.app.Headless;
import org.microemu.app.util.DeviceEntry;
import org.microemu.device.j2se.J2SEDevice;

import app.dalririx.Config;
import app.dalririx.GameMidlet;
import app.dalririx.Manager;
import e.taldanex.GameCanvas;

import javax.microedition.lcdui.Display;

/**
 * Sets up MicroEmulator's device once, the way org.microemu.app.Headless does, with in-memory
 * record stores, so that tests can build lcdui screens and open record stores.
 */
public final class Emulator {

    /**
     * common stays null until the first start(); later calls skip device setup, and the
     * synchronized methods keep two threads from both building it.
     */
    private static Common common;

    private Emulator() {
    }

    /** Starts the emulator's device and a MIDlet context on this thread (once per JVM). */
    public static synchronized void start() {
        // The headless property is set before Headless is created so that no AWT window is opened.
        System.setProperty("java.awt.headless", "true");
        if (common == null) {
            try {
                Headless headless = new Headless();
                // Headless keeps its Common in a private field named emulator; it is read by
                // reflection so that the device can be set up without running Headless itself.
                Field f = Headless.class.getDeclaredField("emulator");
                f.setAccessible(true);
                common = (Common) f.get(headless);
                List<String> params = new ArrayList<String>();
                // With "--rms memory" the record stores live only in memory, so each JVM starts
                // with none and tests delete what they need to be empty.
                params.add("--rms");
                params.add("memory");
                DeviceEntry device = new DeviceEntry("Default device",
                        null, "org/microemu/device/default/device.xml", true, false);
                common.initParams(params, device, J2SEDevice.class);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        // A fresh MIDletContext is bound to the calling thread on every call, because the context
        // is looked up per thread and each test may run on another thread.
        MIDletContext context = new MIDletContext();
        MIDletBridge.setThreadMIDletContext(context);
        MIDletBridge.registerMIDletContext(context);
    }

    /**
     * Starts the emulator and builds app.dalririx.GameMidlet once; its constructor ends in a
     * NumberFormatException by design (the hidden charset name leaves its mask resource empty),
     * with instance already set.
     */
    public static synchronized GameMidlet midlet() {
        start();
        // The constructor throws after it has set instance, so the null check keeps it from being
        // built again and the caught exception is ignored.
        if (GameMidlet.instance == null) {
            try {
                new GameMidlet();
            } catch (NumberFormatException expected) {
            }
        }
        return GameMidlet.instance;
    }

    /**
     * What GameMidlet's constructor does after its parseByte line but the loop, once; the queued
     * stepper is dropped, so that its screen never comes up in another test.
     */
    public static synchronized Manager game() {
        midlet();
        // A null game means the setup has not run yet; it runs only once, with Config.mode set to
        // 0 before the new Config is created.
        if (GameCanvas.getInstance().game == null) {
            Config.mode = 0;
            Manager.config = new Config();
            GameCanvas.getInstance().game = Manager.getInstance();
            e.core.Scheduler.tasks.removeAllElements();
        }
        // The canvas is made current on every call, even when it was set up earlier, so a screen
        // that a previous test left open does not stay in front.
        Display.getDisplay(GameMidlet.instance).setCurrent(GameCanvas.getInstance());
        return (Manager) GameCanvas.getInstance().game;
    }
}

/*
 * Holds the manager's settings: static mode and default target ids that cinitclone resets, and a
 * redraw switch on the one instance kept in Manager.config.
 */
package app.dalririx;

import e.Static;

/** The game manager's configuration; mode is set by the start. */
public final class Config {

    public static int mode;

    // the map and zone a task targets when it has none (-1: none)
    public static int defaultMapId;
    public static int defaultZoneId;

    // whether the game screen is redrawn after a scene loads
    public boolean enabled = true;

    static {
        Static.regClass(315);
        cinitclone();
    }

    public static void cinitclone() {
        mode = 0;
        defaultMapId = -1;
        defaultZoneId = -1;
    }

    /** The manager's configuration, made here when the start has not made it. */
    public static Config getInstance() {
        // Made lazily and stored on Manager, so after Manager.clears or cinitclone the next call
        // builds a fresh one with enabled true.
        if (Manager.config == null) {
            Manager.config = new Config();
        }
        return Manager.config;
    }

    public static void clears() {
        mode = 0;
        defaultMapId = 0;
        defaultZoneId = 0;
    }
}

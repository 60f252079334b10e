/*
 * Caches one Profile per id in a Hashtable. load returns the cached profile, or creates, stores
 * and returns a new one with its id set. cinitclone resets the cache and ready flag, and clears
 * drops them both.
 */
package d.taldanex;

import d.Static;

import java.util.Hashtable;

/**
 * Loaded game assets: the profile of each id, and whether tile drawing is held back.
 */
public final class Assets {
    // while set, ImageCache tiles draw nothing
    public static boolean ready;
    private static Hashtable profiles;

    static {
        Static.regClass(521);
        cinitclone();
    }

    // the profile of an id, the same one on every call
    public static Profile load(short id) {
        // Keyed by Integer, so lookups match on the id's numeric value.
        Integer key = new Integer(id);
        Profile profile = (Profile) profiles.get(key);
        if (profile == null) {
            profiles.put(key, profile = new Profile());
            profile.id = id;
        }
        return profile;
    }

    public static void cinitclone() {
        ready = false;
        profiles = new Hashtable();
    }

    public static void clears() {
        ready = false;
        profiles = null;
    }
}

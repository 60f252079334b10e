/*
 * Static lists of entries and of the actors on the map. findByKey searches the actors for a
 * matching id.
 */
package e.taldanex;

import e.Static;

import java.util.Vector;

/**
 * The characters on the map and the entries that link to them.
 */
public final class Player {
    // Entry objects, each linked to the actor of its key
    public static Vector entries;
    // Actor objects on the map
    public static Vector actors;

    static {
        Static.regClass(406);
        cinitclone();
    }

    // the actor whose id is key, or null when none is on the map
    public static Actor findByKey(int key) {
        // The scan goes in list order, so if two actors share an id the earlier one is returned.
        for (int i = 0; i < actors.size(); i++) {
            Actor actor = (Actor) actors.elementAt(i);
            if (actor.id == key) {
                return actor;
            }
        }
        return null;
    }

    public static void cinitclone() {
        entries = new Vector();
        actors = new Vector();
    }

    public static void clears() {
        entries = null;
        actors = null;
    }
}

/*
 * getPlayer returns whatever e.core.Hero.getMe returns; the map side comes from MapInfo.
 */
package e.taldanex;

/** The game world: its map is MapInfo's, its player the character. */
public final class World extends MapInfo {

    public static e.core.Hero getPlayer() {
        return e.core.Hero.getMe();
    }
}

/*
 * Plain data holder for an id, a map position and a state number.
 */
package d.taldanex;

/** A hero the game plays by itself, following the player. */
public final class AIHero {
    public int id;
    public int x;
    public int y;
    public int state;
}

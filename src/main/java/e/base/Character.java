package e.base;

/** A character that a sidekick acts on, by its level. */
public final class Character {
    public int level;

    public Character(int level) {
        this.level = level;
    }
}

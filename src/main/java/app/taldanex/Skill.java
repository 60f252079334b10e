/*
 * Holds a skill's template, last use time, cooldown, ranges and target limit; isCoolingDown
 * compares elapsed wall-clock time with coolDown.
 */
package app.taldanex;

/** A skill of the player's character; its cooldown is in milliseconds. */
public final class Skill {
    public Template template;
    public long lastUseTime;
    public boolean used;
    public int coolDown;
    public int rangeX;
    public int rangeY;
    public int maxTargets;

    public final boolean isCoolingDown() {
        return System.currentTimeMillis() - lastUseTime < coolDown;
    }
}

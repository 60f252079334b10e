/*
 * Plain state of one mob. The hunt task tests hp, status, template and kind to choose targets, and
 * the flags to choose skills.
 */
package app.taldanex;

/** A monster on the current map. */
public final class Mob {
    public int templateId;
    public int kind;
    public int status;
    public int hp;
    public int maxHp;
    public int x;
    public int y;
    public boolean active;
    public boolean isBoss;
    public boolean isFrozen;
    public boolean isStunned;
}

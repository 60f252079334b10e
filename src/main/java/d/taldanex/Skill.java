package d.taldanex;

/** A skill of the hero; dx and dy are its reach, coolDown is in milliseconds. */
public final class Skill {
    public Template template;
    public int dx;
    public int dy;
    public int coolDown;
    public long lastTimeUse;
    public boolean paintCooldown;

    /** Skills of type 0 work by themselves and are never cast. */
    public final boolean isPassive() {
        return template.type == 0;
    }
}

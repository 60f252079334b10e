/*
 * Plain data holder for a template's id, type, kind, effect type and name.
 */
package app.taldanex;

/** The fixed data a skill, effect, item or character class is made from. */
public final class Template {
    public int id;
    public int type;
    public int kind;
    public int effectType;
    public String name;
}

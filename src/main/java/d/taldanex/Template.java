package d.taldanex;

/** The fixed data of a skill or effect. */
public final class Template {
    public int id;
    public int type;
    public int effectId;
}

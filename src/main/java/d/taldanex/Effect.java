package d.taldanex;

/** An effect on a character; times are in seconds. */
public final class Effect {
    public Template template;
    public int timeStart;
    public int timeLength;
    public int startTime;
    public int duration;
}

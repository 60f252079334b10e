/*
 * A plain data holder: the time left is timeLength minus the seconds elapsed since timeStart.
 */
package app.taldanex;

/** An effect on a character; its start and length are in seconds. */
public final class Effect {
    public Template template;
    public int timeStart;
    public int timeLength;
}

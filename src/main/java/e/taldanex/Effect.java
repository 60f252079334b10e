/*
 * Plain holder of an effect's template, start time and duration.
 */
package e.taldanex;

import e.core.Template;

/** An effect on the character; startTime and duration in seconds. */
public final class Effect {
    public Template template;
    public int startTime;
    public int duration;
}

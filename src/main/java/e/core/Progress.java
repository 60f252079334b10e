/*
 * Holds the index of the current task step and the steps array, which starts empty.
 */
package e.core;

/** The character's task progress: the index of the current step. */
public final class Progress {
    public int index;
    public int[] steps = new int[0];
}

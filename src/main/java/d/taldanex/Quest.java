package d.taldanex;

/** The hero's current quest: its steps and the step reached. */
public final class Quest {
    public int index;
    public int[] steps = new int[0];
}

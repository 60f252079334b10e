package d.taldanex;

/**
 * Takes the jobs that a QueueRunner hands over while it is running and ready; keeps the last one
 * and how many it took.
 */
public class Gate {
    public boolean running = true;
    public boolean ready;
    public Job last;
    public int count;

    public static boolean isReady(Gate g) {
        return g.ready;
    }

    public static void dispatch(Gate g, Job j) {
        g.onJob(j);
    }

    protected void onJob(Job j) {
        last = j;
        count++;
    }
}

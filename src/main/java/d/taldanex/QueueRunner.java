/*
 * Polls the gate until its running flag is false: whenever Gate.isReady reports true, jobs are
 * taken from the front of the queue and passed one by one to Gate.dispatch, then the thread sleeps
 * 10 ms before checking again.
 */
package d.taldanex;

import d.Static;

public final class QueueRunner implements Runnable {
    // indexTable[0] always holds 0, the head of the queue
    private static int[] indexTable;
    
    private Gate gate;
    private ElementVector queue;

    static {
        Static.regClass(122);
        cinitclone();
    }

    public QueueRunner(final Gate gate) {
        super();
        this.gate = gate;
        this.queue = new ElementVector();
    }

    public final void run() {
        try {
            // Each pass drains the whole queue before sleeping; an interrupt during the sleep is
            // caught and ends run.
            while (this.gate.running) {
                if (Gate.isReady(this.gate)) {
                    while (this.queue.size() > 0) {
                        final Job j = (Job)this.queue.elementAt(QueueRunner.indexTable[0]);
                        // The job is read and then removed at the same front slot, so jobs go out
                        // in the order they were added.
                        this.queue.removeElementAt(QueueRunner.indexTable[0]);
                        Gate.dispatch(this.gate, j);
                    }
                }
                Thread.sleep(10L);
            }
        }
        catch (InterruptedException ex) {}
    }
    
    public final void enqueue(final Job j) {
        this.queue.addElement(j);
    }
    
    public final void clear() {
        this.queue.removeAllElements();
    }
    
    /**
     * 0x1b ^ -1 is the bitwise complement of 0x1b, so ANDing it with 0x1b leaves 0, the index run
     * reads.
     */
    public static void cinitclone() {
        (QueueRunner.indexTable = new int[1])[0] = 0x1b & (0x1b ^ -1);
    }
    
    public static void clears() {
        QueueRunner.indexTable = null;
    }
}

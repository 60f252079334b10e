/*
 * Mutable holder for two counters, a label that starts empty, flags and a graphics sink.
 */
package e.taldanex;

public final class State {

    public int count, total;
    public String label = "";
    public int flags;
    public GraphicsWrapper sink;

}

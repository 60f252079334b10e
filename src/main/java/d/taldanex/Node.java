package d.taldanex;

/** A soft key: its label, the bar area it was drawn in, and the listener it fires. */
public final class Node {
    public String label;
    public int id;
    public Listener listener;
    public int x, y, width, height;

    public Node(String label, int id, Listener listener) {
        this.label = label;
        this.id = id;
        this.listener = listener;
    }

    /** Fires the key's action. */
    public final void tick() {
        listener.onEvent(id, this);
    }
}

package e.taldanex;

/** A soft key of the game screen: its label and the bar area it was drawn in. */
public final class SoftKey {
    public String label;
    public GameScreen owner;
    public int x, y, width, height;

    public SoftKey(String label, GameScreen owner) {
        this.label = label;
        this.owner = owner;
    }

    /** Fires the key: its game screen opens the text box. */
    public final void reset() {
        owner.openInput(label);
    }
}

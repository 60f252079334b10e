/*
 * A labelled soft key that keeps its GameScreen and the hit rectangle Hud last drew it in. fire
 * compares the key with its owner's third key: that one opens GameMenu on the canvas, and any
 * other opens the owner's text box titled with the label.
 */
package e.taldanex;

import app.dalririx.GameMenu;

/** A soft key of the game screen: its label and the bar area it was drawn in. */
public final class SoftKey {
    public String label;
    public GameScreen owner;
    public int x, y, width, height;

    public SoftKey(String label, GameScreen owner) {
        this.label = label;
        this.owner = owner;
    }

    /** Fires the key: the right key opens the menu, the others their game screen's text box. */
    public final void fire() {
        // This is an identity check, so only the key object held as third opens the menu, whatever
        // its label is.
        if (this == owner.keys.third) {
            new GameMenu(GameCanvas.getInstance());
        } else {
            owner.openInput(label);
        }
    }
}

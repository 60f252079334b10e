/*
 * A callback pair: one method for a submitted line with its sender's name, and one for a cancelled
 * input.
 */
package app.taldanex;

/** Receives a submitted chat line with its sender's name, or the cancel of the input. */
public interface InputListener {
    void onInput(String text, String name);

    void onCancel();
}

/*
 * A one-method callback, given the id of the button pressed and the source object.
 */
package app.taldanex;

/** Takes the presses of the chat bar's buttons, by the button's id. */
public interface PlayerCallback {
    void handle(int id, Object source);
}

/*
 * Holds a button's icon frame, id and position; press passes the id and the button itself to the
 * callback, which must be set or press throws.
 */
package app.taldanex;

/** A button on the bottom bar: a press goes to its callback with the button's id. */
public final class Buffer {
    public int icon;
    public PlayerCallback callback;
    public int id;
    public int x;
    public int y;

    public Buffer(int icon, PlayerCallback callback, int id, int x, int y) {
        this.icon = icon;
        this.callback = callback;
        this.id = id;
        this.x = x;
        this.y = y;
    }

    public final void press() {
        callback.handle(id, this);
    }
}

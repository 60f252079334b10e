/*
 * The constructor stores the array it is given as is, so later changes to that array show through
 * data.
 */
package app.taldanex;

/** A received message: its type byte and payload. */
public final class Message {
    public byte type;
    public byte[] data;

    public Message(byte type, byte[] data) {
        this.type = type;
        this.data = data;
    }
}

package d.taldanex;

/** A received frame queued for the gate: its type byte and payload. */
public final class Job {
    public byte type;
    public byte[] data;

    public Job(byte type, byte[] data) {
        this.type = type;
        this.data = data;
    }
}

package d.taldanex;

/**
 * What a RecordHandler handles.
 */
public final class Payload {
}

/*
 * Callback through which implementers receive a Payload via handle.
 */
package d.taldanex;

public interface RecordHandler {
   void handle(Payload payload);
}

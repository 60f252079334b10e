/*
 * Holds the target id that Session.send(ActionRequest) writes after type 11.
 */
package e.taldanex;

/** An action on a target, sent by e.core.Session.send. */
public final class ActionRequest {
    public int targetId;

    public ActionRequest(int targetId) {
        this.targetId = targetId;
    }
}

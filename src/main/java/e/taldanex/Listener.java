/*
 * Callbacks for an open notification and for events carrying a code and a message.
 */
package e.taldanex;

public interface Listener {
	void onOpen();
       void onEvent(String code, String message);
}

package d.taldanex;

/**
 * Each event delivers a label and a text string.
 */
public interface EventCallback {
	void onEvent(String label, String text);

	void close();
}

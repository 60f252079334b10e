package d.taldanex;

/**
 * Each event delivers a label and a text string.
 */
public interface Callback {
	void onEvent(String label, String text);

	void close();
}

/*
 * Plain holder of a title, an integer level and an Entry array, with no methods.
 */
package d.taldanex;

public final class Item {
	public String title;
	public int level;
	public Entry[] entries;
}

/*
 * Plain holder of a rank, a text string and an integer id.
 */
package d.taldanex;

public final class Label {
	public int rank;
	public String text;
	public int id;
}

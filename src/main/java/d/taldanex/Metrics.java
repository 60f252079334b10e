/*
 * Plain holder of four public int fields, with no methods or checks.
 */
package d.taldanex;

public final class Metrics {
	public int first;
	public int second;
	public int third;
	public int fourth;
}

package e.taldanex;

/**
 * Plain holder with no constructor: number starts at 0, text null.
 */
public final class Info {
	public int number;
	public String text;
}

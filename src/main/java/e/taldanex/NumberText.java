/*
 * Pairs an int with a String.
 */
package e.taldanex;

/**
 * Plain holder with no constructor: number starts at 0, text null.
 */
public final class NumberText {
	public int number;
	public String text;
}

/*
 * Gives each Counter a values array sized from a static one-entry constants table, which class
 * loading fills and clears() empties.
 */
package e.taldanex;

import e.Static;

public final class Counter {
	/**
	 * The size is read at each construction: 3 after cinitclone, but a NullPointerException if
	 * clears() ran since.
	 */
	public int[] values = new int[constants[0]];
	private static int[] constants;

	static {
		Static.regClass(104);
		cinitclone();
	}

	public static void cinitclone() {
		(constants = new int[1])[0] = 3;
	}

	public static void clears() {
		constants = null;
	}
}

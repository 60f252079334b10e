/*
 * Holds one static scale factor, which is 1 after load and 0 after clears.
 */
package e.taldanex;

import e.Static;

/** The scale that the game canvas divides pointer positions by. */
public final class ScreenInfo {

	public static int scaleFactor;

	static {
		Static.regClass(312);
		cinitclone();
	}

	public static void cinitclone() {
		scaleFactor = 1;
	}

	public static void clears() {
		scaleFactor = 0;
	}
}

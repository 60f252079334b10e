/*
 * Tests whether a point lies inside the Camera rectangle, extended 30 below, while the shared
 * current actor isn't in state 8; a table filled at class load holds these limits and the 0/1
 * results.
 */
package e.taldanex;

import e.Static;

public final class Gate {

	/**
	 * Set to 0 from the table, as is flag.
	 */
	public int counter = Gate.thresholds[0];
	public int x;
	public int remaining;
	public byte flag = (byte) Gate.thresholds[0];
	private static int[] thresholds;
	public int y;
	public static Actor current;

	static {
		Static.regClass(108);
		cinitclone();
	}

	public static void cinitclone() {
		thresholds = new int[4];
		thresholds[0] = 0;
		thresholds[1] = 30;
		thresholds[2] = 8;
		thresholds[3] = 1;
	}

	// False when outside the camera area (with a margin of 30 below it) or while the current actor is in state 8.
	public final boolean isOpen() {
		if (this.x < Camera.x) {
			return (thresholds[0] != 0);
		}
		if (this.x > Camera.x + Camera.width) {
			return (thresholds[0] != 0);
		}
		if (this.y < Camera.y) {
			return (thresholds[0] != 0);
		}
		// With Camera.y 0 and height 240, y up to 270 still passes.
		if (this.y > Camera.y + Camera.height + thresholds[1]) {
			return (thresholds[0] != 0);
		}
		if (Gate.current != null && Gate.current.state == thresholds[2]) {
			return (thresholds[0] != 0);
		}
		return (thresholds[3] != 0);
	}

	public Gate(int x, int y) {
		this.x = x;
		this.y = y;
	}

	/**
	 * Afterwards, constructing a Gate or calling isOpen throws NullPointerException, since both
	 * read thresholds.
	 */
	public static void clears() {
		thresholds = null;
		current = null;
	}
}

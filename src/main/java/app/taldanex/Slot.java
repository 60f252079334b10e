/*
 * Pairs a SlotType looked up in ENTRIES, which must be filled before construction, with an index,
 * scaled offset and code.
 */
package app.taldanex;

import app.Static;

public final class Slot {
	public static SlotType[] ENTRIES;
	public int index;
	private static int[] DIVISORS;
	public int offset;
	public short code;
	public SlotType entry;

	static {
		Static.regClass(51);
		cinitclone();
	}

	public Slot(byte type, int index, int value, short code) {
		this.entry = ENTRIES[type];	
		this.index = index;
		// Integer division by 1000: 2500 gives 2, 999 gives 0.
		this.offset = value / DIVISORS[0];	
		this.code = code;
	}

	
	public static void cinitclone() {
		DIVISORS = new int[1];
		DIVISORS[0] = 1000;		
	}
	public static void clears() {
		ENTRIES = null;
		DIVISORS = null;
	}
}

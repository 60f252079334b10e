/*
 * Turns a kind code from 0 to 6 into a number from a shared static array, and stores that number
 * with the other constructor arguments. The static block fills the array through cinitclone.
 * Clears drops the array, so cinitclone must run again before the seven-argument constructor is
 * used.
 */
package e.taldanex;

import e.Static;

public final class CodeTable {
	public static final int ANGRY_DWARF = 0;
	public static final int SCARED = 1;
	public static final int GUARD = 2;
	public static final int ADVENTURER = 3;
	public static final int GUIDE = 4;
	public static final int MERCHANT = 5;
	public static final int NOVICE = 6;

	public int value;
	public int first;
	public int second;
	public String label;
	public int third;
	public int extra;
	public boolean enabled;

	private static int[] codes = null;
	static {
		Static.regClass(128);
		CodeTable.cinitclone();
	}

	public CodeTable() {}

	public CodeTable(int code, int cvariant, int caxis, String clabel, int cside, boolean cactive) {
		// A code outside 0 to 6 matches no case and leaves value at 0.
		switch (code) {
		case ANGRY_DWARF:
			value = codes[ANGRY_DWARF];
			break;

		case SCARED:
			value = codes[SCARED];
			break;

		case GUARD:
			value = codes[GUARD];
			break;

		case ADVENTURER:
			value = codes[ADVENTURER];
			break;

		case GUIDE:
			value = codes[GUIDE];
			break;

		case MERCHANT:
			value = codes[MERCHANT];
			break;

		case NOVICE:
			value = codes[NOVICE];
			break;

		}
		first = cvariant;
		second = caxis;
		label = clabel;
		third = cside;
		enabled = cactive;
	}
	
	public static void cinitclone(){
		// Positions follow the constants above, so MERCHANT (5) maps to 676.
		codes = new int[] { 647, 1182, 1181, 643, 645, 676, 1119 };
	}

	public static void clears(){
		codes = null;
	}
}

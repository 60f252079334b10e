package e.taldanex;

import e.Static;

public final class Slot
{

	public Slot(byte byte0, int i, int j, short word0)
	{
		// Needs entries filled; a negative byte0 throws.
		entry = entries[byte0];
		offset = i;
		// Integer division by 1000 truncates: j of 2500 gives step 2.
		step = j / divisors[0];
		size = word0;
	}

	static
	{
		// register the class, then fill the static tables
		Static.regClass(0x33);
		cinitclone();
	}

	public static void cinitclone()
	{
		divisors = new int[1];
		divisors[0] = 1000;
	}

	public static void clears()
	{
		entries = null;
		divisors = null;
	}

	public int offset;
	public int step;
	public short size;
	public EntryKind entry;
	private static int divisors[];
	public static EntryKind entries[];

}

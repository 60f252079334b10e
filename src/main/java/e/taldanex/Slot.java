/*
 * Builds a slot from a kind index, an offset, a step in milliseconds and a size. The kind is
 * looked up in the static entries table, and the step is turned into whole units by dividing by
 * divisors[0].
 */
package e.taldanex;

import e.Static;

public final class Slot
{

	public Slot(byte kind, int offset, int stepMillis, short size)
	{
		// Needs entries filled; a negative kind throws.
		entry = entries[kind];
		this.offset = offset;
		// Integer division by 1000 truncates: stepMillis of 2500 gives step 2.
		step = stepMillis / divisors[0];
		this.size = size;
	}

	static
	{
		// register the class, then fill the static tables
		Static.regClass(0x33);
		cinitclone();
	}

	public static void cinitclone()
	{
		// divisors holds a single entry. clears sets it to null, so building a Slot then throws
		// until cinitclone runs again.
		divisors = new int[1];
		divisors[0] = 1000;
	}

	public static void clears()
	{
		// entries is never filled here, so it must be assigned before any Slot is built.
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

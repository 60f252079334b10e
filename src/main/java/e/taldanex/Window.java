/*
 * Describes a span by start and length. Each instance also copies a threshold and an enabled flag
 * from a static two-entry table, which is filled when the class loads and can be cleared or
 * refilled.
 */
package e.taldanex;

import e.Static;

public final class Window
{

	public Window(int start, int length)
	{
		// With the default table, threshold is 3 and enabled is false.
		threshold = config[0];
		this.start = start;
		this.length = length;
		end = length;
		enabled = config[1] != 0;
	}

	static
	{
		// register the class, then fill the static tables
		Static.regClass(0x34);
		cinitclone();
	}

	public static void cinitclone()
	{
		config = new int[2];
		config[0] = 3;
		config[1] = 0;
	}

	/**
	 * After this, constructing a Window throws NullPointerException until cinitclone runs again.
	 */
	public static void clears()
	{
		config = null;
	}

	public int start;
	public int length;
	public int end;
	public int threshold;
	public boolean enabled;
	private static int config[];

}

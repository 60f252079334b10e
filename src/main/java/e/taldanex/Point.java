/*
 * Stores three coordinates narrowed to short, plus tag and flag bytes; tag starts from a static
 * defaults table.
 */
package e.taldanex;

import e.Static;

public final class Point {
	public short x;
	public short y;
	public short z;
	public byte tag = (byte) defaults[0];
	public byte flag;
	private static int[] defaults;
	static {
		Static.regClass(53);
		cinitclone();
	}

	public static void cinitclone() {
		(defaults = new int[1])[0] = 0;
	}

	public Point(int x, int y, int z){
		this.z = (short)z;
		this.x = (short)x;
		this.y = (short)y;
	}

	/**
	 * Constructing a Point afterwards fails until cinitclone refills defaults.
	 */
	public static void clears() {
		defaults = null;
	}
}

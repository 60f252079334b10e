package d.taldanex;

import d.Static;

public final class Record {

	/**
	 * Read at each construction, so this needs cinitclone to have run; after clears a new Record
	 * throws NullPointerException.
	 */
	public byte flag = (byte)initialValues[0];
	public short width;
	public short height;
	public byte kind;
	private static int[] initialValues;
	public short depth;

	static {
		// registers this class with the shared runtime before its statics are set up
		Static.regClass(53);
		cinitclone();
	}

	public static void cinitclone() {
		(initialValues = new int[1])[0] = 0;
	}

	public Record(int width, int height, int depth) {
		this.depth = (short)depth;
		this.width = (short)width;
		this.height = (short)height;
	}

	public static void clears() {
		initialValues = null;
	}

}

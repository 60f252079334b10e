package d.taldanex;

import d.Static;

import java.util.Vector;

public final class Registry {
	private static int[] keys;
	static {
		Static.regClass(130);
		// Runs after regClass so keys is filled before any constructor reads keys[0].
		cinitclone();
	}
	public String[] labels;
	public int total;
	public String[] names;
	public String[] values;
	public short[] offsets;
	public short flag;

	public Registry(final byte total, String encodedLabels, final String encodedNames, final String[] values, final short[] offsets, final short flag) {
		// Widening from byte keeps the sign, so total ranges -128 to 127; a byte of 0xC8 gives
		// -56.
		this.total = total;
		// Both strings use the same key; after clears() this throws NullPointerException until
		// cinitclone() runs again.
		labels = Decoders.labels.decode(encodedLabels, keys[0]);
		names = Decoders.names.decode(encodedNames, keys[0]);
		// Arrays are kept by reference, so later changes by the caller show here.
		this.values = values;
		this.offsets = offsets;
		this.flag = flag;
	}

	public static void cinitclone() {
		keys = new int[1];
		keys[0] = 155;
		pool = new Vector();
		actors = new Vector();
	}

	// Entry objects, each linked to the actor of its id, and the Actor objects on the map
	public static Vector pool, actors;

	// the actor whose id is id, or null when none is on the map
	public static Actor find(int id) {
		for (int i = 0; i < actors.size(); i++) {
			Actor actor = (Actor) actors.elementAt(i);
			if (actor.id == id)
				return actor;
		}
		return null;
	}

	public static void clears() {
		keys = null;
		pool = null;
		actors = null;
	}
}

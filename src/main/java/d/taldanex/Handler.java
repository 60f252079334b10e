package d.taldanex;

import d.Static;

public abstract class Handler {

	public static Engine highResGrid;
	public static Engine lowResGrid;
	public static Engine medGrid;
	public static Engine superHighRes;

	static {
		// registers this class with the shared runtime before its statics are set up
		Static.regClass(54);
		cinitclone();
	}

	public abstract void apply(Sink grid);

	public abstract void reset();

	/**
	 * Each call replaces all four with new Engine instances; after clears, reads get null until
	 * this runs again.
	 */
	public static void cinitclone() {
		medGrid = new Engine();
		lowResGrid = new Engine();
		superHighRes = new Engine();
		highResGrid = new Engine();
	}

	public static void clears() {
		highResGrid = null;
		lowResGrid = null;
		medGrid = null;
		superHighRes = null;
	}

}

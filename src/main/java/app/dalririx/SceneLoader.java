/*
 * Loads one scene off the caller's thread: clamps the index into SceneList, loads it, then
 * collects garbage, redraws if the config allows, resets the choice and clears busy.
 */
package app.dalririx;

import e.Static;

public final class SceneLoader implements Runnable {
	private final int index;
	private static int[] constants;

	static {
		Static.regClass(98);
		cinitclone();
	}

	public static void cinitclone() {
		(constants = new int[2])[0] = 0;
		constants[1] = 1;
	}

	SceneLoader(int index) {
		this.index = index;
	}

	public final void run() {
		try {
			int i;
			// Clamp the requested index into the range of the list.
			if ((i = index) < 0) {
				i = constants[0];
			}
			// With 5 entries, index 9 becomes 4 and -2 becomes 0; an empty list gives -1, whose
			// load throws into the catch.
			if (i >= SceneList.entries.size()) {
				i = SceneList.entries.size() - constants[1];
			}
			SceneList.load(i);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		// Reached even when loading throws, because the exception is caught above, so redraw,
		// reset and busy still run.
		System.gc();
		if (Config.getInstance().enabled) {
			GameScreen.getInstance().refresh();
		}
		GameState.reset();
		// constants[0] is 0, so busy always ends false here.
		GameState.busy = constants[0] != 0;
	}

	public static void clears() {
		constants = null;
	}
}

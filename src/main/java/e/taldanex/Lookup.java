/*
 * Filters sessions by comparing their level with the session level captured when the filter was
 * built, using a static two-entry mask table filled at class load.
 */
package e.taldanex;

import e.Static;

public final class Lookup extends e.Core.EventFilter {
	
	// threshold taken from the current session when this instance is created
	private int startLevel = Session.current().level;
	private static int[]	masks;

	static {
		Static.regClass(139);
		cinitclone();
	}
	
	public final void update(Session session,byte kind,byte level){}
	
	public final boolean check(Session session){
		// With masks[0] set to 1 and masks[1] to 0, a higher level yields true, otherwise false;
		// fails once clears() has nulled masks.
		return session.level > startLevel ? masks[0] != 0 : masks[1] != 0;
	}
	
	public static void cinitclone() {
		masks    = new int[2];
		// Leading zeros make this an octal literal, still equal to 1.
		masks[0] = 0000000000000000000000000000000000000000000000000000000000000000001;
		masks[1] = 0x25 & (0x25 ^ -1);
	}
	
	public final String toString() {
		return Strings.decode("3C078FDD93147F66");
	}
	
	public static void clears()   {
			 masks = null;
	}
}

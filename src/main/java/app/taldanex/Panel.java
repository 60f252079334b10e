/*
 * Square panel whose defaults come from a static array set at class load: base starts at 3 and
 * enabled at false. Shared static state also tracks the shown panel.
 */
package app.taldanex;

import app.Static;

public final class Panel {
	public int base = STATE[0];
	public int index;
	private static int[] STATE;
	public boolean enabled;
	public int width;
	public int height;
	/** The chain this panel shows. */
	public Chain chain;
	/** The panel the console shows. */
	public static Panel shown;
	
	static {
		Static.regClass(52);
		cinitclone();
	}
	
	public static void cinitclone() {
		STATE = new int[2];
		STATE[0] = 3;
		STATE[1] = 0;		
	}
	public Panel(int index, int size) {		
		this.index = index;
		this.height =  this.width = size;
		this.enabled = STATE[1] != 0;
		
	}

	public static Panel current() {
		return shown;
	}

	public final Chain chain() {
		return chain;
	}

	/**
	 * After this, constructing a Panel throws NullPointerException until cinitclone refills STATE.
	 */
	public static void clears() {
		STATE = null;		
		shown = null;
	}

}

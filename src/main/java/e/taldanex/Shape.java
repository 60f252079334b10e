/*
 * Abstract base with two update overloads and four shared static Config slots, filled at class
 * load by cinitclone and nulled by clears.
 */
package e.taldanex;

import e.Static;

public abstract class Shape {
	public static Config gamma;
	public static Config beta;
	public static Config delta;
	public static Config alpha;
	static {
		Static.regClass(54);
		cinitclone();
	}

	public abstract void update();

	public abstract void update(Target t);

	public static void cinitclone() {
		delta = new Config();
		beta = new Config();
		alpha = new Config();
		gamma = new Config();
	}

	public static void clears() {
		gamma = null;
		beta = null;
		delta = null;
		alpha = null;
	}
}

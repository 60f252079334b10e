/*
 * Holds one hero's stats, set by the constructor, and tests kind against two inclusive ranges from
 * a static table that cinitclone() fills and clears() empties.
 */
package e.taldanex;

import e.Static;

public final class HeroStats {
	// range limits for kind, plus the encoded true/false results of the range checks
	private static int[] bounds;
	public byte kind;
	public byte rank;
	public String title;
	public String description;
	public byte tier;
	public short cost;
	public short power;
	public short speed;
	public boolean unlocked;
	static {
Static.regClass ( 38 ); cinitclone();
	}
	/**
	 * With bounds[1] = 1 and bounds[2] = 0, this returns true only for kind 0 to 15, so kind 16
	 * gives false.
	 */
	public final boolean checkFirstRange() { if ( ( ( kind >= 0 ) && ( kind <= bounds[ 0 ] ) ) ) return ( bounds[ 1 ] != 0 );
		else return (bounds[2] != 0 ); }
	public static void cinitclone() { bounds = new int[5]; bounds[ 0 ]  = 15; bounds[ 1 ]  = 1; bounds[2]  = 0 & (92 ^ 0xFF); bounds[3] =  23; bounds[4] = 25; }
	/**
	 * Same test over kind 23 to 25 inclusive.
	 */
	public final boolean checkSecondRange() {	if ( ( ( kind >= bounds[3] ) && ( kind <= bounds[4] ) ) ) return ( bounds[1] != 0);
		else return (bounds[2] != 0); }

	public HeroStats ( short cost,  byte kind, byte rank, String title, String description, byte tier, short power, short speed, boolean unlocked ) {
		this.cost = cost;
		this.kind = kind;
		this.rank = rank;
		this.title = title;
		this.description = description;
		this.tier = tier;
		this.power = power;
		this.speed = speed;
		this.unlocked = unlocked;
	}
	/**
	 * Afterwards both checks throw NullPointerException until cinitclone() runs again.
	 */
	public static void clears() {
		bounds = null;
	}
	}

/*
 * Formats a count into a cached label, dividing it by 1000 when the helper's state is one of three
 * listed states.
 */
package d.taldanex;

import d.Static;

public final class HeroConfig{
	private static int[] scaledStates;
	private String label;
	public Sensor helper;
	public int count;

	static {
		Static.regClass(82);
		cinitclone();
	}
	
	public final String getLabel(){
		// The label is built once and cached, so later changes to count or helper don't update it.
		if (label == null){
			int state = helper.state;
			// these states show the count divided by 1000
			if (state == scaledStates[0] || state == scaledStates[1] || state == scaledStates[2]){
				// For example, a count of 2500 shows as 2.5.
				label = format.get(helper.source, StringTable.get("4B"), String.valueOf((float)count / 1000));
			}else
				label = format.get(helper.source, StringTable.get("4B"), String.valueOf(count));
		}
		return label;
	}
	
	public static void cinitclone(){
		scaledStates = new int[3];
		scaledStates[0] = 62;
		scaledStates[1] = 64;
		scaledStates[2] = 70;
	}
	
	public static void clears(){
		// Until cinitclone runs again, a getLabel call without a cached label fails on the null
		// array.
		scaledStates = null;
	}
}

package d.taldanex;

import d.Static;

public final class HeroConfig{
	private static int[] sLimits;
	private String label;
	public Sensor helper;
	public int count;

	static {
		Static.regClass(82);
		cinitclone();
	}
	
	public final String getLabel(){
		// Label is built once and cached, so later changes to count or helper.state do not show.
		if (label == null){
			int state = helper.state;
			// these states show the count divided by 1000
			boolean check = state == sLimits[0] || state == sLimits[1] || state == sLimits[2];
			if (check){
				// For example, count 1500 shows as 1.5.
				float k = (float)count / 1000;
				label = format.get(helper.source, StringTable.get("4B"), String.valueOf(k));
			}else
				label = format.get(helper.source, StringTable.get("4B"), String.valueOf(count));
		}
		return label;
	}
	
	public static void cinitclone(){
		sLimits = new int[3];
		sLimits[0] = 62;
		sLimits[1] = 64;
		sLimits[2] = 70;
	}
	
	public static void clears(){
		sLimits = null;
	}
}

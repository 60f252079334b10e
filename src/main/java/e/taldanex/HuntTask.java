/*
 * Abstract task that queues itself when built and copies its start values from a static table
 * filled once at class load. The constructor reads only entries 0 to 5: origin, enabled, offset,
 * tag, count and the length of the flag array.
 */
package e.taldanex;

import e.core.QueuedTask;
import e.Static;

/**
 * Start state of the hunt task, the copy of app.taldanex.HuntTask's: starting map, zone, mob type
 * and three cleared flags. Its steps are not in this copy, so it stays abstract.
 */
abstract public class HuntTask extends QueuedTask {

	public int origin, offset;
	public boolean enabled;

	private int tag;
	private boolean[] flag;
	
	private static int[] table;
	private int count;
	
	static {
		Static.regClass(133);
		// Runs once at class load, so table is filled before any constructor reads it.
		cinitclone();
	}
	
	public static void cinitclone() {
		
			(table = new int[26])[0] = 157; 
			table[1] = 1; 
			table[2] = -2; 
			table[3] = 199; 
			table[4] = 0; 
			table[5] = 3; 
			table[6] = 198; 
			table[7] = 2; 
			table[8] = 4; 
			table[9] = 200; 
			table[10] = 158; 
			table[11] = 159; 
			table[12] = 6; 
			table[13] = 50; 
			table[14] = 67; 
			table[15] = 1^0x49; 
			table[16] = 31; 
			table[17] = 15; 
			table[18] = 100; 
			table[19] = 58; 
			table[20] = 7; 
			table[21] = 16; 
			table[22] = 25; 
			table[23] = 34; 
			table[24] = 43; 
			table[25] = -1; 

	}
	
	public HuntTask() { 
		// init runs before any field is set, so the task is already on the Scheduler queue when
		// the copies below happen.
		super.init();
		// With the table as filled, origin is 157, enabled is true, offset is -2, tag is 199,
		// count is 0, and there are three flags.
		origin = table[0]; 
		// Any nonzero entry counts as enabled.
		enabled = table[1] != 0; 
		offset = table[2]; 
		tag = table[3]; 
		count = table[4]; 
		// Length comes from table[5], so three flags; a negative entry there would throw
		// NegativeArraySizeException on construction.
		flag = new boolean[table[5]]; 

	}
}

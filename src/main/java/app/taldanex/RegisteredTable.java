package app.taldanex;

import app.Static;

public final class RegisteredTable extends app.RegisteredBase { static { Static.regClass(133); }

	private int pendingCount; 
	private boolean[] flags; 
	private static int[] table; 
	private int counter; 

	static 
	{
		// Must run before any instance is created, since the constructor indexes this array.
		initTable();
	}

	// Initial values read by the constructor.
	public static void initTable() {
		table = new int[26];

		table[0] = 157;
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
		table[15] = 1 ^ 73;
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

	public RegisteredTable() {
		super();
		super.register();

		kind = table[0];
		enabled = table[1]
				!= 0;
		selection = table[2];

		pendingCount = table[3];
		counter = table[4];
		// table[5] sets the array length, so it must stay non-negative; its value 3 gives three
		// flags.
		flags = new boolean[table[5]];
	}

}

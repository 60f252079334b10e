package d.taldanex;

import d.Static;

public final class Token extends d.rules.Rule {
	// value of the shared context at the time this token was created
	private int cachedValue = GameContext.getInstance().value;
	private static int table[];

	// true once the context value has grown beyond the captured one
	public final boolean check(final GameContext context) {
		if (context.value > this.cachedValue)
			return table[0] != 0;
		return table[1] != 0;
	}

	public final void apply(final GameContext context, final byte rate, final byte fee) {}

	public static void initTable() {
		(Token.table = new int[2])[0] = 1;
		// This evaluates to zero, so check returns false whenever the context value has not grown.
		Token.table[1] = 0x25 & (0x25 ^ -1);
	}

	/**
	 * After this, check throws NullPointerException until initTable runs again.
	 */
	public static void clears() {
		Token.table = null;
	}

	@Override
	public final String toString() {
		return StringCodec.decode("3C078FDD93147F66");
	}

	static {
		Static.regClass(139);
		Token.initTable();
	}
}

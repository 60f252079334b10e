package d.taldanex;

public final class EntryData {
	public int flags;
	public String label;
	public String text;
	public int index;
	public int base;
	public int size;
	public int offset;

	/**
	 * flags arrives as a byte and is sign-extended, so values above 0x7F are stored as negative
	 * ints.
	 */
	public EntryData(final byte flags, final int base, final int size,
			final String label, final String text, final int index,
			final int offset) {
		this.base = base;
		this.size = size;
		this.flags = flags;
		this.label = label;
		this.text = text;
		this.index = index;
		this.offset = offset;
	}
}

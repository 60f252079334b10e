package app.taldanex;

public final class Record
{
	/**
	 * Signed bytes: an id above 127 cast in reads back negative.
	 */
	public byte typeId, subtype;
	public int count;
	// the key Catalog files it under
	public short key;
}

/*
 * Mutable holder pairing a byte id and meta with a short length.
 */
package app.taldanex;

public final class Block
{
	public byte id, meta;
	public short length;
}

/*
 * Plain holder for short width and height arrays plus a raw byte array; no logic.
 */
package e.taldanex;

public final class TileData {
    public short[] widths;
    public short[] heights;
    public byte[] data;
}

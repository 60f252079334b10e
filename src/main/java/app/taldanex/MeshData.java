/*
 * Holds a mesh as public arrays: short vertices and indices, and byte colors.
 */
package app.taldanex;

public final class MeshData
{
	public short[] vertices, indices;
	public byte[] colors;
}

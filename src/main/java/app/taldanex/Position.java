/*
 * Mutable integer x, y, z triple with public fields and no checks.
 */
package app.taldanex;

public final class Position
{
	public int x, y, z;
}

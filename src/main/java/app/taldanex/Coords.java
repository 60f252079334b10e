/*
 * Mutable integer position; the two-argument constructor leaves z at its default of zero.
 */
package app.taldanex;

public final class Coords {
  public int z;
  public int x;
  public int y;

  public Coords(int x, int y, int z) {
    this.x = x;
    this.y = y;
    this.z = z;
  }

  public Coords(int x, int y) {
    this.x = x;
    this.y = y;
  }
}

/*
 * Holds four short edges, which the constructor takes in left, top, right, bottom order.
 */
package e.taldanex;

public final class ShortRect {

  public short left;
  public short top;
  public short right;
  public short bottom;
  public ShortRect(short l, short t, short r, short b) {
    left = l;
    top = t;
    right = r;
    bottom = b;
  }
}

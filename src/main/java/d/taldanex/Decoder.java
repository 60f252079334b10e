/*
 * Holds decoder state; the constructor sizes tables and sets enabled from static counts filled at
 * class load.
 */
package d.taldanex;

import d.Static;

public final class Decoder {
  public Cursor cursor = new Cursor();
  public byte[][] tables;
  public boolean enabled;
  public byte[] buffer;
  public int offset;
  public int length;
  private static int[] counts;
  public Item[] items;
  public byte[] scratch;

  public Decoder() {
    new Cursor();
    // Four slots, each null until assigned.
    this.tables = new byte[counts[0]][];
    this.enabled = (counts[1] != 0);
  }

  static {
    Static.regClass(135);
    initCounts();
  }

  public static void initCounts() {
    counts = new int[2];
    counts[0] = 4;
    // evaluates to 0
    counts[1] = (0x4e & (0x4e ^ 0xFFFFFFFF));
  }

  /**
   * Afterward new Decoder() throws NullPointerException until initCounts() runs again.
   */
  public static void clears() {
    counts = null;
  }

}

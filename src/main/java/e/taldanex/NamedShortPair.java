/*
 * Pairs a label with two shorts; static setup fills a one-element defaults array from which each
 * new instance takes its ready flag.
 */
package e.taldanex;

import e.Static;

public final class NamedShortPair {

  public String label;
  public short firstValue;
  public short secondValue;
  // Initial value of ready comes from the shared defaults array.
  private static int[] defaultFlags;
  public boolean ready = NamedShortPair.defaultFlags[0] != 0;

  static {
    Static.regClass(59);
    cinitclone();
  }

  public static void cinitclone() {
    (defaultFlags = new int[1])[0] = 0;
  }

  public NamedShortPair(String text, short first, short second) {
    firstValue = first;
    secondValue = second;
    label = text;
  }

  public static void clears() {
    // Instances must be built before this runs, since their ready initializer reads this array.
    defaultFlags = null;
  }
}

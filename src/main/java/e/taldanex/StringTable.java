package e.taldanex;

/**
 * Nothing here keeps rows, cols or total consistent with table.
 */
public final class StringTable {

  public String[][] table;
  public int rows;
  public int cols;
  public int total;
  public int offset;
  public String name;

  /** Stand-in for the hidden-string decoder: returns its argument unchanged. */
  public static String get(String s) {
    return s;
  }
}

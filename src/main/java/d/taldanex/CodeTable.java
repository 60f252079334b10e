package d.taldanex;

import d.Static;

public final class CodeTable {
  public static IdMap table;

  public static short getCode(short paramShort) {
    return getEntry(paramShort).code;
  }

  public static void register(CodeEntry paramEntry) {
    table.put(paramEntry.key, paramEntry);
  }

  public static CodeEntry getEntry(short paramShort) {
    return (CodeEntry) table.get(paramShort);
  }

  public static void initTable() {
    table = new IdMap();
  }

  /**
   * After this, register and every lookup throw NullPointerException until initTable() runs again.
   */
  public static void clears() {
    table = null;
  }

  static {
    Static.regClass(134);
    initTable();
  }
}

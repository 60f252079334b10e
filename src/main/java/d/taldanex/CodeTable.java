/*
 * Files CodeEntry objects in an IdMap by their key, and getCode and getEntry look them up. Class
 * load registers id 134, then builds the table.
 */
package d.taldanex;

import d.Static;

public final class CodeTable {
  public static IdMap table;

  public static short getCode(short key) {
    // The byte code widens to short and keeps its sign, so code -1 gives -1.
    return getEntry(key).code;
  }

  public static void register(CodeEntry entry) {
    table.put(entry.key, entry);
  }

  public static CodeEntry getEntry(short key) {
    return (CodeEntry) table.get(key);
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

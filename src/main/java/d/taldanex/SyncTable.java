/*
 * Hashtable whose clear, put, get and remove are synchronized and final, so subclasses cannot
 * override these four methods.
 */
package d.taldanex;

import java.util.Hashtable;

public final class SyncTable extends Hashtable {
   public final synchronized void clear() {
      super.clear();
   }

   public final synchronized Object put(Object key, Object value) {
      return super.put(key, value);
   }

   public final synchronized Object get(Object key) {
      return super.get(key);
   }

   public final synchronized Object remove(Object key) {
      return super.remove(key);
   }
}

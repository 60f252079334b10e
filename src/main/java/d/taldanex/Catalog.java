/*
 * Keeps a static table of Record entries keyed by their short key, and an ordered list of
 * Settings; register adds or replaces an entry, get looks one up, select makes a list element
 * current.
 */
package d.taldanex;

import d.Static;

public final class Catalog {
   private static SyncTable entries;
   /** The entries a player can pick, in order; select makes one the current Settings. */
   public static java.util.Vector items;

   static {
      Static.regClass(56);
      cinitclone();
   }

   public static app.taldanex.Record get(short key) {
      // Returns null when no entry has this key.
      return (app.taldanex.Record)entries.get(new Short(key));
   }

   public static void cinitclone() {
      entries = new SyncTable();
      items = new java.util.Vector();
   }

   public static void select(int index) {
      Settings.current = (Settings) items.elementAt(index);
   }

   public static void register(app.taldanex.Record entry) {
      entries.put(new Short(entry.key), entry);
   }

   /**
    * After this, get, register and select throw NullPointerException until cinitclone runs again.
    */
   public static void clears() {
      entries = null;
      items = null;
   }
}

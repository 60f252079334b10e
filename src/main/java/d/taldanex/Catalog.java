package d.taldanex;

import d.Static;

public final class Catalog {
   private static SyncTable entries;

   static {
      Static.regClass(56);
      cinitclone();
   }

   public static app.taldanex.Record get(short key) {
      return (app.taldanex.Record)entries.get(key);
   }

   public static void cinitclone() {
      entries = new SyncTable();
   }

   public static void register(app.taldanex.Record entry) {
      entries.put(entry.key, entry);
   }

   /**
    * After clears, get and register throw NullPointerException until cinitclone creates a new
    * table.
    */
   public static void clears() {
      entries = null;
   }
}

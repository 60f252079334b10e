/*
 * Keeps one static table of Entry objects keyed by a short value, filled through register and read
 * through lookup.
 */
package e.taldanex;

import e.Static;

public final class ClassRegistry
{
   private static SyncHashtable registry;

   static
   {
      Static.regClass( 56 );
      cinitclone();
   }

   public static Entry lookup( final short key )
   {
      return (Entry) registry.get( new Integer( key ) );
   }
   
   /**
    * Replaces the table with a new empty one; after clears it must run again before lookup or
    * register.
    */
   public static void cinitclone()
   {
      registry = new SyncHashtable();
   }

   public static void register( final Entry classType )
   {
      registry.put( classType.key, classType );
   }

   public static void clears()
   {
      registry = null;
   }
}

/*
 * Hashtable subclass whose clear, put, get and remove are final synchronized methods that only
 * call the superclass version.
 */
package e.taldanex;

import java.util.Hashtable;

/**
 *  Synchronized hashtable.
 */
public final class SyncHashtable
   extends Hashtable
{
   public final synchronized void clear()
   {
      super.clear();
   }
   
   /**
    * Returns the value the key held before, or null if it had none.
    */
   public final synchronized Object put( final Object key, final Object value )
   {
      return super.put( key, value );
   }
   
   public final synchronized Object get( final Object key )
   {
      return super.get( key );
   }
   
   public final synchronized Object remove( final Object key )
   {
      return super.remove( key );
   }
}

/*
 * Mutable record whose constructor sets offset to zero and startedAt to the current time in
 * milliseconds; the arrays stay null until assigned.
 */
package e.taldanex;

import e.core.Item;

public final class TimedBlock
{
   public long offset;
   public long startedAt;
   public Group[] groups;
   public Item[] items;
   public short[] shorts;

   public TimedBlock()
   {
      offset = 0L;
      startedAt = System.currentTimeMillis();
   }
}

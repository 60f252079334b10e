/*
 * Entry holds a weight picked by a kind code, a name, and either a level and count or an actor id
 * with a link to that actor. The static initializer registers the class and fills the offsets
 * table. Both constructors, release and update read that table, so they rely on it staying filled
 * until clears. release and update walk Registry.pool, casting each element to Entry, to cut or
 * refresh the actor links.
 */
package d.taldanex;

import d.Static;

public final class Entry
{
  public short weight;
  public int level;
  public int count;
  public boolean active;
  public String name;
  public int id;
  public Actor next;
  
  static
  {
    Static.regClass(37);
    cinitclone();
  }
  
  public static void release(int id)
  {
    // The scan starts at offsets[7], which cinitclone sets to 0, and stops at the first matching
    // id, so later entries with the same id keep their link.
    for (int i = offsets[7]; i < Registry.pool.size(); i++)
    {
      Entry entry = (Entry)Registry.pool.elementAt(i);
      if (entry.id == id)
      {
        entry.next = null;
        break;
      }
    }
  }
  
  private static int[] offsets;
  
  public static void cinitclone()
  {
    // Slots 0 to 6 give the weight for kinds 0 to 6, and slot 7 is the start index for the pool
    // scans.
    offsets = new int[8];
    
    offsets[0] = 647;
    offsets[1] = 1182;
    offsets[2] = 1181;
    offsets[3] = 643;
    offsets[4] = 645;
    offsets[5] = 676;
    offsets[6] = 1119;
    offsets[7] = 0;
  }
  
  public Entry(byte kind, int levelValue, String text, int countValue)
  {
    // A kind outside 0 to 6 matches no case and leaves weight at 0. For example, kind 2 gives
    // weight 1181.
    switch (kind)
    {
    case 0: 
      weight = ((short)offsets[0]); break;
    case 1: 
      weight = ((short)offsets[1]); break;
    case 2: 
      weight = ((short)offsets[2]); break;
    case 3: 
      weight = ((short)offsets[3]); break;
    case 4: 
      weight = ((short)offsets[4]); break;
    case 5: 
      weight = ((short)offsets[5]); break;
    case 6: 
      weight = ((short)offsets[6]);
    }
    name = text;
    level = levelValue;
    count = countValue;
  }
  
  public static void update() {
    // Every pool entry is relinked, so the links reflect the current actor and what Registry.find
    // now returns.
    for (int k = offsets[7]; k < Registry.pool.size(); k++)
    {

      Entry entry = (Entry)Registry.pool.elementAt(k);
      // As in the constructor, entries of the current actor link to Actor.current() directly.
      if (entry.id != Actor.current().id) {
        entry.next = Registry.find(entry.id);
      } else {
        entry.next = Actor.current();
      }
    }
  }
  
  public Entry(int actorId, byte kind, String text, boolean enabled)
  {
    id = actorId;
    active = enabled;
    switch (kind)
    {
    case 0: 
      weight = ((short)offsets[0]); break;
    case 1: 
      weight = ((short)offsets[1]); break;
    case 2: 
      weight = ((short)offsets[2]); break;
    case 3: 
      weight = ((short)offsets[3]); break;
    case 4: 
      weight = ((short)offsets[4]); break;
    case 5: 
      weight = ((short)offsets[5]); break;
    case 6: 
      weight = ((short)offsets[6]);
    }
    name = text;
    // the current actor is linked directly, any other one is looked up by id
    if (actorId == Actor.current().id)
    {
      next = Actor.current();
      return;
    }
    next = Registry.find(actorId);
  }
  
  public static void clears()
  {
    // Constructors, release and update all index offsets, so they must run before this.
    offsets = null;
  }
}

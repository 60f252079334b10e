/*
 * Times a cooldown of duration milliseconds from startTime and paints it over the owner's image;
 * the getters return e.Overrides.instance values when its matching flag is set. isRunning and tick
 * use the same elapsed-time test, and the constants come from a static table that cinitclone fills
 * when the class loads.
 */
package e.taldanex;

import e.Static;

public final class Throttle
{
    static { Static.regClass(63); cinitclone(); }

    public final int getCount()
    { return e.Overrides.instance.overrideCount ? e.Overrides.instance.count : count; }

    public final int getWidth()
    { return e.Overrides.instance.overrideWidth ? e.Overrides.instance.width : width; }

    public final int getDelay()
    { return e.Overrides.instance.overrideDelay ? e.Overrides.instance.delay : delay; }

    /**
     * Inside the window this gives table[7] != 0, which is true; afterwards it gives table[0] !=
     * 0, which is false.
     */
    public final boolean isRunning()
    { return System.currentTimeMillis() - startTime < duration ? table[7] != 0 : table[0] != 0; }

    public final void tick(int x, int y, GraphicsWrapper sink)
    { Painter.drawImage(sink, owner.image, x, y, table[0], Layout.anchor);
      long elapsed;
      if((elapsed = System.currentTimeMillis() - startTime) < duration)
      { sink.setColor(table[1]);
        // alternate to the lighter colour on some frames while enabled
        if(enabled && Clock.frame % table[2] > table[3]) sink.setColor(table[4]);
        // the covered part shrinks from the top as time passes
        int drop = (int)(elapsed * 18L / duration);
        sink.fillRect(x - table[5], y - table[5] + drop, table[6], table[6] - drop);
        return; }
      // Once the window has passed, enabled is reset to false, because table[0] is 0.
      enabled = table[0] != 0; }

    public boolean enabled = table[0] != 0;
    public long startTime;
    public int delay, count, width, mode, duration, size, step;
    public short flag;

    public Owner owner;
    public Slot[] slots;

    private static int[] table;
    public static void cinitclone()
    { table = new int[8];

      table[0] = 0;
      table[1] = 3355443;
      table[2] = 6;
      table[3] = 2;
      table[4] = 4473924;
      table[5] = 9;
      table[6] = 18;
      table[7] = 1; }

    public static void clears()
    { table = null; } }

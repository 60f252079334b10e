package app.taldanex;

import app.Static;

/**
 * Holds a list of pool entries and updates, prunes and draws them.
 */
public class ObjectPool {
    /**
     * Values set up in cinitclone(): the loop start index and the two
     * values that make update() clear the whole pool.
     */
    private static int[] constants;
    public ObjectVector entries = new ObjectVector();

    /**
     * Must run before update or draw reads constants; the static block does so on class load.
     */
    public static void cinitclone() {
        constants = new int[0x03];
        // 0x2f & ~0x2f is 0, so every loop starts at the first entry.
        constants[0x00] = 0x2f & ~0x2f;
        constants[0x01] = 0x0e | 0x0e;
        constants[0x02] = 0x01 | 0x01;
    }

    static {
        Static.regClass(0x74);
        ObjectPool.cinitclone();
    }

    public ObjectPool() {
    }

    /**
     * Updates every entry and drops the ones flagged as removed; certain
     * argument pairs clear the pool afterwards.
     */
    public final void update(
            byte kind,
            int mode) {
        for (int index = 0x0000 | constants[0x00]; index < entries.size(); ++index) {
            PoolEntry obj = (PoolEntry) entries.elementAt(index);
            // Null slots are skipped here and in both draw loops.
            if (obj != null) {
                obj.update();
                if (obj.removed) {
                    entries.removeElement(obj);
                    index--;
                }
            }
        }

        // Clears only for the argument pairs (0, 14) and (1, 0), after all entries have been
        // updated.
        if ((kind == 0) && (mode == constants[0x01])) {
            entries.removeAllElements();
        }

        if ((kind == constants[0x02]) && (mode == 0)) {
            entries.removeAllElements();
        }
    }

    public final void draw(
            final ScreenGraphics g,
            final int mode,
            final int mask) {
        for (int index = 0x0000 | constants[0x00]; index < entries.size(); ++index) {
            PoolEntry obj = (PoolEntry) entries.elementAt(index);
            if (obj != null) {
                obj.draw(g, mode, mask);
            }
        }
    }

    public final void drawExtra(
            final ScreenGraphics g,
            final int mode,
            final int mask) {
        for (int index = 0x0000 | constants[0x00]; index < entries.size(); ++index) {
            PoolEntry obj = (PoolEntry) entries.elementAt(index);
            if (obj != null) {
                obj.drawExtra(g, mode, mask);
            }
        }
    }

    /**
     * Afterwards update and both draw methods throw NullPointerException until cinitclone() runs
     * again.
     */
    public static void clears() {
        constants = null;
    }
}

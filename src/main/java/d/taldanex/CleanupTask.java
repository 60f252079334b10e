package d.taldanex;

import d.Static;

/*
  Background task - selects the entry at the given index, then requests garbage collection
*/
public final class CleanupTask implements Runnable {
    
    private final int index;
    private static int[] constants;
    
    static {
        Static.regClass(98);
        cinitclone();
    }
    
    public static void cinitclone() {
        (constants = new int[2])[0] = 0;
        constants[1] = 1;
    }
    
    public CleanupTask(int idx) {
        this.index = idx;
    }
    
    public final void run() {
        try {
            int target;
            // Clamp the index into the range of the item list
            if ((target = index) < 0) {
                target = constants[0];
            }
            if (target >= Catalog.items.size()) {
                // Clamp to the last index, e.g. index 7 with 5 items selects 4.
                target = Catalog.items.size() - constants[1];
            }
            Catalog.select(target);
        } catch (Exception e) {
            // Selection failures are only logged, so GC, resume and refresh still run afterwards.
            e.printStackTrace();
        }
        
        // Request GC
        System.gc();
        
        if (Settings.getInstance().enabled) {
            Controller.getInstance().resume();
        }
        
        GameState.refresh();
        
        // constants[0] is 0, so this clears the busy flag, also when select failed.
        GameState.busy = constants[0] != 0;
    }
    
    public static void clears() {
        constants = null;
    }
}

/*
 * Keeps a bag of elements and runs each non-null one through release, dispatch or broadcast in
 * index order. Every loop reads the static codes table, which cinitclone fills from the static
 * initializer. After clears nulls it, cinitclone must run again before any loop.
 */
package e.taldanex;

import e.Static;

public class Registry {

    public Bag items = new Bag();

    // constants used by the loops and the reset checks
    private static int[] codes;

    static {
        Static.regClass(116);
        cinitclone();
    }

    public static void cinitclone() {
        codes = new int[3];
        // Masking with ~0xffffffff, which is 0, makes this 0, so each loop starts at the first
        // item.
        codes[0] = 0x2f & ~0xffffffff;
        codes[1] = 14;
        codes[2] = 1;
    }

    public final void reset(byte kind, int mode) {
        for (int i = codes[0]; i < items.size(); i++) {
            Element e;
            if ((e = (Element) (items.elementAt(i))) != null) {
                e.release();
                if (e.released) {
                    items.removeElement(e);
                    // Steps back so the same index is read again after the removal.
                    i--;
                }
            }
        }
        // Everything is dropped when kind is 0 and mode is 14, or kind is 1 and mode is 0.
        if (kind == 0 && mode == codes[1]) {
            items.removeAllElements();
        }
        if (kind == codes[2] && mode == 0) {
            items.removeAllElements();
        }
    }

    public final void dispatch(GraphicsWrapper t, int a, int b) {
        for (int i = codes[0]; i < items.size(); i++) {
            Element e;
            if ((e = (Element) (items.elementAt(i))) != null) {
                e.dispatch(t, a, b);
            }
        }
    }

    public final void broadcast(GraphicsWrapper t, int a, int b) {
        for (int i = codes[0]; i < items.size(); i++) {
            Element e;
            if ((e = (Element) (items.elementAt(i))) != null) {
                e.broadcast(t, a, b);
            }
        }
    }

    public static void clears() {
        codes = null;
    }

}

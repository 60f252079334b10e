/*
 * Tracks the active item index and tests whether this frame's pointer press falls inside a node's
 * rectangle.
 */
package d.taldanex;

import d.Static;

/** Pointer hits on the soft-key bar. */
public final class Cursor {
    /** Index of the active item; -1 when none. */
    public static int step;

    static {
        Static.regClass(313);
        cinitclone();
    }

    public static void cinitclone() {
        step = -1;
    }

    public static void clears() {
        step = 0;
    }

    /** Whether the pointer press of this frame lies on the node's area. */
    public static boolean check(Node n) {
        // Left and top edges count as inside, right and bottom do not: a node at x 10 with width
        // 20 covers x 10 through 29.
        return MainCanvas.pointerDown
                && MainCanvas.pointerX >= n.x && MainCanvas.pointerX < n.x + n.width
                && MainCanvas.pointerY >= n.y && MainCanvas.pointerY < n.y + n.height;
    }
}

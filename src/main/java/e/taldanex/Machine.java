/*
 * Animates a small sprite. step() advances a frame counter at full or half rate depending on the
 * mode, and run() draws that frame from one of six sprite sheets at the stored position. All
 * numeric constants come from the static table, which the static initializer fills before any
 * instance exists. clears() empties the table, after which constructing, stepping or drawing
 * throws NullPointerException.
 */
package e.taldanex;

import e.Static;

public final class Machine {

    // Constant pool shared by all instances, filled in by cinitclone()
    private static int[] table;

    /**
     * Current frame number; it starts at 0 and is only ever incremented. run() multiplies it by
     * the frame size to find the source offset.
     */
    public int counter;
    /**
     * Call count used only by modes 1 to 5 to decide when counter moves.
     */
    private int index;
    private int second;
    private int mode;
    private int first;

    // Advances the frame counter; modes 1-5 advance it only every second call
    public final void step() {
        // Mode 1 and modes 2 to 5 behave the same: index goes 1, 2, 3, 4 and counter rises only on
        // the even values, so four calls yield two frames. Any mode above 5 leaves both untouched.
        if (mode == table[1]) {
            index += table[1];
            if (index % table[2] == 0) {
                counter += table[1];
                return;
            }
        } else {
            if (mode == table[0]) {
                counter += table[1];
                return;
            }

            if (mode == table[2] || mode == table[3]
                    || mode == table[4] || mode == table[5]) {
                index += table[1];
                if (index % table[2] == 0) {
                    counter += table[1];
                }
            }

        }
    }

    /**
     * x and y become the draw position. counter and index start at table[0], so the table must
     * already be filled.
     */
    public Machine(int x, int y, int mode) {
        counter = table[0];
        index = table[0];
        first = x;
        second = y;
        this.mode = mode;
    }

    public static void cinitclone() {
        table = new int[11];
        // evaluates to 0
        table[0] = 0x63 & (0x63 ^ -1);
        table[1] = 0x1;
        table[2] = 0x2;
        table[3] = 0x3;
        table[4] = 0x4;
        table[5] = 0x5;
        table[6] = 0x14;
        table[7] = 0x21;
        table[8] = 0xf;
        table[9] = 0xe;
        table[10] = 0x8;
    }

    // Draws the current frame of the sprite sheet selected by the mode
    public final void run(GraphicsWrapper re) {
        if (mode == table[0]) {
            // The source offset is counter times the frame size; for example, counter 4 in mode 0
            // gives offset 12 into the 3 by 3 frames.
            re.drawRegion(Sprites.dotFrames, table[0], counter * table[3], table[3], table[3],
                    table[0], first, second, table[0]);
        } else {
            if (mode == table[1]) {
                re.drawRegion(Sprites.largeFrames, table[0], counter * table[6], table[6], table[6], table[0], first, second,
                        table[7]);
            } else {
                if (mode == table[2]) {
                    re.drawRegion(Sprites.narrowFrames, table[0], counter * table[8], table[9], table[8], table[0], (first + table[6]),
                            second + table[4], table[6]);
                } else {
                    if (mode == table[3]) {
                        // counter << 3 equals counter times 8, the 8 by 8 frame size. Modes 2 to 5
                        // all draw 20 to the right of and 4 below the stored position.
                        re.drawRegion(Sprites.smallFrames, table[0], counter << table[3], table[10], table[10], table[0], (first + table[6]),
                                (second + table[4]), table[6]);
                    } else {
                        if (mode == table[4]) {
                            re.drawRegion(Sprites.smallAltFrames, table[0], counter << table[3], table[10], table[10], table[0], (first + table[6]),
                                    (second + table[4]), table[6]);
                        } else {
                            if (mode == table[5]) {
                                re.drawRegion(Sprites.mediumFrames, table[0], counter * table[9], table[9], table[9], table[0], (first + table[6]),
                                        second + table[4], table[6]);
                            }
                        }
                    }
                }
            }
        }
    }

    public static void clears() {
        // Any later step, run or construction reads a null array and throws.
        table = null;
    }

    static {
        Static.regClass(141);
        // Runs during class initialization, so table is ready before the first constructor call.
        cinitclone();
    }

}

/*
 * Holds one positioned, labelled entry whose code is picked by index from a static seven-entry
 * table shared by all instances. The static initializer fills that table when the class loads.
 * Once clears() empties it, the index constructor throws a NullPointerException for indices 0 to
 * 6.
 */
package app.taldanex;

import app.Static;

public final class HeroData {
    public String label;
    public int code;
    public int xPos;
    public int yPos;
    public int kind;
    public boolean enabled;
    public int width;

    private static int[] codeTable;

    public HeroData() {
    }

    /**
     * Indices outside 0 to 6 leave code at 0; for example, index 7 yields code 0 while position,
     * label, kind and flag are still set. width is not assigned here.
     */
    public HeroData(int index, int x, int y, String text, int kindCode, boolean flag) {
        switch (index) {
            case 0:
                code = codeTable[0];
                break;
            case 1:
                code = codeTable[1];
                break;
            case 2:
                code = codeTable[2];
                break;
            case 3:
                code = codeTable[3];
                break;
            case 4:
                code = codeTable[4];
                break;
            case 5:
                code = codeTable[5];
                break;
            case 6:
                code = codeTable[6];
                break;
            default:
                break;
        }
        xPos = x;
        yPos = y;
        label = text;
        kind = kindCode;
        enabled = flag;
    }

    /**
     * Builds a new table, so calling it after clears() makes the index constructor work again.
     */
    public static void cinitclone() {
        codeTable = new int[7];
        codeTable[0] = 647;
        codeTable[1] = 1182;
        codeTable[2] = 1181;
        codeTable[3] = 643;
        codeTable[4] = 645;
        codeTable[5] = 676;
        codeTable[6] = 1119;
    }

    public static void clears() {
        codeTable = null;
    }

    static {
        Static.regClass(128);
        cinitclone();
    }
}

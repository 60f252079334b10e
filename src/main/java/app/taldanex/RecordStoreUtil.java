/*
 * Keeps small values in MIDP record stores, one store per name, and parses space-separated entry
 * lines into instances. The static helpers build each store name from a fixed decoded prefix plus
 * the given name, and keep a single payload in the store's first record. writeRecord and
 * readRecord move raw bytes, and the byte and text helpers are built on them. Instances compare a
 * Progress value for their owner's id against their parsed fields. Every method indexes CODES, so
 * cinitclone must have filled it; clears empties it again.
 */
package app.taldanex;

import app.Static;

import java.io.InputStream;

import javax.microedition.rms.RecordStore;

public final class RecordStoreUtil {

    public EntryOwner current;

    public int size;

    /**
     * Constant table: entry 0 is 1, entry 1 is 0, entry 2 is -1, and entries 3 to 7 hold 2 to 6,
     * the field positions parseEntry reads.
     */
    private static int[] CODES;
    public int depth;

    public int height;

    public int width;

    public String label;
    public int index;

    public static boolean dirty;



    public static int mode;

    public static long recordId;

    public int pos;


    /**
     * Returns the stored first byte, sign-extended, or -1 when nothing can be read, so a stored -1
     * looks the same as absence.
     */
    public static int readFlag(String name) {
        byte data[];
        if ((data = readRecord(name)) == null) {
            return CODES[2];
        } else {
            return data[CODES[1]];
        }
    }

    public static void saveText(String name, String text) {
        try {
            // The text is encoded with the decoded charset name, and readText uses the same name
            // to decode it.
            writeRecord(name, text.getBytes(Decoder.decode("3D21284A08")));
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }


    /**
     * Errors, such as a store that does not exist, are ignored.
     */
    private static void deleteStore(String name) {
        try {
            RecordStore.deleteRecordStore("" + Decoder.decode("1E1F") + name);
        } catch (Exception exception) {
        }
    }




    /**
     * Only the low eight bits of value are kept.
     */
    public static void writeByte(String name, int value) {
        try {
            byte data[] = new byte[CODES[0]];
            data[CODES[1]] = (byte) value;
            writeRecord(name, data);
            return;
        } catch (Exception ex) {
        }
    }


    public static void writeRecord(String name, byte data[]) {
        RecordStore r = null;
        try {
            // The true flag creates the store if needed. An existing record 1 is overwritten,
            // otherwise the first add creates it, so each store holds one payload.
            if ((r = RecordStore.openRecordStore((new StringBuffer()).append(Decoder.decode("1E1F")).append(name).toString(), CODES[0] != 0)).getNumRecords() > 0) {
                r.setRecord(CODES[0], data, CODES[1], data.length);
            } else {
                r.addRecord(data, CODES[1], data.length);
            }
            r.closeRecordStore();
            return;
        } catch (Exception exception) {
            // If opening failed, r is still null, and the failure to close it is swallowed here.
            try {
                r.closeRecordStore();
            } catch (Exception none) {
            }
        }
    }

    /**
     * Returns null when nothing is stored; if the charset is unsupported, the bytes are decoded
     * with the platform default.
     */
    public static String readText(String name) {
        byte data[]=readRecord(name);
        if (data == null) {
            return null;
        }

        try {
            return new String(data, Decoder.decode("3D21284A08"));
        } catch (Exception exception) {
            return new String(data);
        }
    }

    public static void initStores() {
        deleteStore(Decoder.decode("061F310642465E47"));
        deleteStore(Decoder.decode("061F3102565254531C"));
        deleteStore(Decoder.decode("061F310E5D555655"));
        deleteStore(Decoder.decode("061F3117514645"));
        deleteStore(Decoder.decode("061F31145B5D5D5C"));
        deleteStore(Decoder.decode("0C141A06"));
        deleteStore(Decoder.decode("0C141A0666514343011A00"));
        deleteStore(Decoder.decode("05141E"));
        deleteStore(Decoder.decode("05141E3155464259071B"));
        deleteStore(Decoder.decode("1B1E070B5C"));
        deleteStore(Decoder.decode("031C020B66514343011A00"));
        deleteStore(Decoder.decode("01010B0A"));
        deleteStore(Decoder.decode("01010B0A66514343011A00"));
    }

    /**
     * Writes the fields in the order parseEntry reads them, so the line can be parsed back.
     */
    public final String describe() {
        return label + " " + size + " " + width + " " + height + " " + depth + " " + index + " " + pos;
    }

    public final boolean hasEntries() {
        // True only when index is positive and the Progress value is still below pos.
        if (index > 0 && Progress.get(current.id) < pos) {
            return CODES[0] != 0;
        } else {
            return CODES[1] != 0;
        }
    }

    public final int count() {
        // With height 7 and a Progress value of 10 this returns 3; otherwise it returns 0.
        if (width > 0 && Progress.get(current.id) > height) {
            return Progress.get(current.id) - height;
        } else {
            return CODES[1];
        }
    }

    // Parses a space-separated line: label followed by the numeric fields.
    public static RecordStoreUtil parseEntry(EntryOwner owner, String line) {
        RecordStoreUtil e = new RecordStoreUtil();
        e.current = owner;
        String parts[];
        parts = app.Text.split(line, " ");
        // For "a 10 3 7 2 1 5", this gives label a, size 10, width 3, height 7, depth 2, index 1
        // and pos 5.
        e.label = parts[CODES[1]];
        try {
            e.size = Integer.parseInt(parts[CODES[0]]);
            e.width = Integer.parseInt(parts[CODES[3]]);
            e.height = Integer.parseInt(parts[CODES[4]]);
        } catch (Exception ex) {
            // A missing or non-numeric size, width or height leaves the fields after it at 0. The
            // next block still tries the last three fields.
            e.depth = CODES[1];
            e.index = CODES[1];
        }
        try {
            e.depth = Integer.parseInt(parts[CODES[5]]);
            e.index = Integer.parseInt(parts[CODES[6]]);
            e.pos = Integer.parseInt(parts[CODES[7]]);
        } catch (Exception ex) {
            // depth and index are reset even if they parsed, so a line without pos counts as
            // having no index.
            e.depth = CODES[1];
            e.index = CODES[1];
        }
        // An entry with neither width nor index is dropped, so "a 10" returns null.
        if (e.width == 0 && e.index == 0) {
            return null;
        } else {
            return e;
        }
    }

    public final boolean isReady() {
        // Uses the same test as count, so it is true exactly when count is positive.
        if (width > 0 && Progress.get(current.id) > height) {
            return CODES[0] != 0;
        } else {
            return CODES[1] != 0;
        }
    }

    public static byte[] readRecord(String name) {
        RecordStore recordstore = null;
        try {
            // The false flag means a missing store is not created, and the read fails into the
            // null result.
            byte data[] = (recordstore = RecordStore.openRecordStore(new StringBuffer(Decoder.decode("1E1F")).append(name).toString(), CODES[1] != 0)).getRecord(CODES[0]);
            recordstore.closeRecordStore();
            return data;
        } catch (Exception ex) {
            try {
                recordstore.closeRecordStore();
            } catch (Exception none) {
            }
            return null;
        }
    }

    /**
     * After this, cinitclone must run before any other static method here is called.
     */
    public static void clears() {
        recordId = 0L;
        dirty = false;
        mode = 0;
        CODES = null;
    }

    public static InputStream openResource(String path) {
        return RecordStoreUtil.class.getResourceAsStream(path);
    }

    public static String readResource(String path) {
        // A missing resource makes the stream null, and the method then returns the empty string.
        // The body is read with a single read of available() bytes.
        InputStream is = openResource(Decoder.decode("47").concat(path));
        try {
            byte data[] = new byte[is.available()];
            is.read(data);
            return new String(data,Decoder.decode("3D21284A08") );
        } catch (Exception ex) {
            return "";
        } finally {
            try {
                is.close();
            } catch (Exception none) {
            }
        }
    }

    static {
        Static.regClass(109);
        cinitclone();
    }

    public static void cinitclone() {
        CODES = new int[]{
                1,//0
                1 & ~1,//1
                -1,//2
                2,//3
                3,//4
                4,//5
                5,//6
                6,//7
        };
    }
}

/*
 * Persists small values as single records in record stores, reads bundled resources as text, and
 * parses space-separated lines into entries tied to an owner. readByte, writeByte,
 * readRecordString and writeText all go through readRecord and writeRecord, which keep one record
 * with id 1 per store, named by a decoded prefix plus the given name. The shared flags table
 * supplies every constant used as a record id, offset, boolean or field index, so cinitclone must
 * have run before any method is called. The entry checks compare Counter.count of the owner's key
 * against width or depth.
 */
package e.taldanex;

import e.Static;
import e.TextUtil;
import e.data.Counter;

import java.io.InputStream;

import javax.microedition.rms.RecordStore;

public final class StoreEntry {
	public int width;
	public int height;
	public static long lastTime;
	public int depth;
	public static boolean dirty;
	public static int mode;
	public EntryOwner link;
	public int offsetX;
	public int offsetY;
	public int id;
	// Shared constant table used as indices and values below
	private static int[] flags;
	public String label;

	static {
		Static.regClass(109);
		cinitclone();
	}

	public static void cinitclone() {
		// Values: 1 (true, record id), 0 (false, offset), -1 (missing marker), then 2 to 6 as
		// field indexes for parseEntry.
		flags = new int[8];
		flags[0] = 1;
		flags[1] = 1 & ~1;
		flags[2] = -1;
		flags[3] = 2;
		flags[4] = 3;
		flags[5] = 4;
		flags[6] = 5;
		flags[7] = 6;
	}

	public static int readByte(String str) {
		byte[] data =  readRecord(str);
		// A missing or unreadable store gives -1; otherwise the stored byte is sign-extended, so a
		// stored 200 reads back as -56.
		if (data == null) return flags[2];
		return data[flags[1]];
	}

	public static void writeByte(String name, int b) {
		try {
			// Only the low 8 bits are kept, so writing 300 stores 44.
			byte[] data = new byte[flags[0]];
			data[flags[1]] = (byte) b;
			StoreEntry.writeRecord(name, data);
		} catch (Exception e) {
		}
	}

	public final String describe() {
		// Fields come out in the same order parseEntry reads them, so the result parses back only
		// if label has no spaces.
		return new StringBuffer().append(label).append(" ").append(id).append(
				" ").append(offsetY).append(" ").append(width).append(" ")
				.append(height).append(" ").append(offsetX).append(" ").append(
						depth).toString();
	}

	public final boolean isVisible() {
		// With depth 5, a count of 3 gives true and a count of 5 gives false.
		if (offsetX > 0 && Counter.count(link.key) < depth) {
			return flags[0] != 0;
		} else {
			return flags[1] != 0;
		}
	}

	public static InputStream openResource(String str) {
		return StoreEntry.class.getResourceAsStream(str);
	}

	public static byte[] readRecord(String str) {
		RecordStore rs = null;
		try {
			// The store is not created here, so a missing store throws and the method returns
			// null.
			rs = RecordStore
					.openRecordStore(new StringBuffer(TextCodec.decode("1E1F")).append(str)
							.toString(), flags[1] != 0);
			byte[] b = rs.getRecord(flags[0]);
			rs.closeRecordStore();
			return b;
		} catch (Exception e) {
			try {
				rs.closeRecordStore();
			} catch (Exception none) {
			}
			return null;
		}
	}

	public static String readRecordString(String str) {
		String value;
		byte[] bytes = readRecord(str);
		if (bytes == null) return null;
		try {
			// Falls back to the default encoding if the named one is rejected.
			value = new String(bytes, TextCodec.decode("3D21284A08"));
		} catch (Exception e) {
			value = new String(bytes);
		}
		return value;
	}

	private static void deleteRecord(String str) {
		try {
			RecordStore.deleteRecordStore(new StringBuffer(TextCodec.decode("1E1F")).append(
					str).toString());
		} catch (Exception e) {
		}
	}

	/**
	 * Stores that do not exist are skipped silently by deleteRecord.
	 */
	public static void resetRecords() {
		deleteRecord(TextCodec.decode("061F310642465E47"));
		deleteRecord(TextCodec.decode("061F3102565254531C"));
		deleteRecord(TextCodec.decode("061F310E5D555655"));
		deleteRecord(TextCodec.decode("061F3117514645"));
		deleteRecord(TextCodec.decode("061F31145B5D5D5C"));
		deleteRecord(TextCodec.decode("0C141A06"));
		deleteRecord(TextCodec.decode("0C141A0666514343011A00"));
		deleteRecord(TextCodec.decode("05141E"));
		deleteRecord(TextCodec.decode("05141E3155464259071B"));
		deleteRecord(TextCodec.decode("1B1E070B5C"));
		deleteRecord(TextCodec.decode("031C020B66514343011A00"));
		deleteRecord(TextCodec.decode("01010B0A"));
		deleteRecord(TextCodec.decode("01010B0A66514343011A00"));
	}

	public static void writeRecord(String str, byte[] bytes) {
		RecordStore rs = null;
		try {
			rs = RecordStore
					.openRecordStore(new StringBuffer(TextCodec.decode("1E1F")).append(str)
							.toString(), flags[0] != 0);
			// In an empty store, addRecord creates record 1; otherwise record 1 is overwritten, so
			// each store holds one record.
			if (rs.getNumRecords() > 0) {
				rs.setRecord(flags[0], bytes, flags[1], bytes.length);
			} else {
				rs.addRecord(bytes, flags[1], bytes.length);
			}
			rs.closeRecordStore();
		} catch (Exception e) {
			try {
				rs.closeRecordStore();
			} catch (Exception none) {
			}
		}
	}

	public static String readText(String filename) {
		InputStream is = StoreEntry.openResource(TextCodec.decode("47").concat(filename));
		String s;
		try {
			// Reads available() bytes in a single read; any failure returns the empty string.
			byte[] data = new byte[is.available()];
			is.read(data);
			s = new String(data, TextCodec.decode("3D21284A08"));
			return s;
		} catch (Exception e) {

		} finally {
			try {
				is.close();
			} catch (Exception none) {
			}
		}
		return "";
	}

	public final int getIndex() {
		// With width 10 and a count of 13 this returns 3; otherwise it returns 0.
		if (offsetY > 0 && Counter.count(link.key) > width) {
			return Counter.count(link.key) - width;
		}
		return flags[1];
	}

	public final boolean isSet() {
		// True exactly when getIndex would return a positive value.
		if (offsetY > 0 && Counter.count(link.key) > width) {
			return flags[0] != 0;
		} else {
			return flags[1] != 0;
		}
	}

	public static StoreEntry parseEntry(EntryOwner owner, String line) {
		StoreEntry sp = new StoreEntry();
		sp.link = owner;

		String[] parts = TextUtil.split(line, " ");
		sp.label = parts[flags[1]];
		try {
			sp.id = Integer.parseInt(parts[flags[0]]);
			sp.offsetY = Integer.parseInt(parts[flags[3]]);
			sp.width = Integer.parseInt(parts[flags[4]]);
		} catch (Exception e) {
			sp.height = flags[1];
			sp.offsetX = flags[1];
		}
		try {
			// depth is parsed last, so a line with six parts sets offsetX and then loses it to 0
			// in the catch.
			sp.height = Integer.parseInt(parts[flags[5]]);
			sp.offsetX = Integer.parseInt(parts[flags[6]]);
			sp.depth = Integer.parseInt(parts[flags[7]]);
		} catch (Exception e) {
			sp.height = flags[1];
			sp.offsetX = flags[1];
		}
		// For example, "a 1 0 2" has no height part, so offsetX becomes 0 and, with offsetY 0, the
		// line yields null.
		if ((sp.offsetY == 0) && (sp.offsetX == 0)) return null;
		return sp;
	}

	public static void writeText(String filename, String text) {
		try {
			writeRecord(filename, text.getBytes(TextCodec.decode("3D21284A08")));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void clears() {
		// After flags is cleared, cinitclone must run again before the other methods are used.
		lastTime = 0L;
		dirty = false;
		mode = 0;
		flags = null;
	}
}

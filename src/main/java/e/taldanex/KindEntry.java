/*
 * Plain holder of a type, flags and id, all starting at 0.
 */
package e.taldanex;

/**
 * type and flags are signed bytes (-128 to 127); id is a signed short (-32768 to 32767).
 */
public final class KindEntry {
   public byte type;
   public byte flags;
   public short id;
}

/*
 * Plain mutable record of two byte flags and an int length, with no logic.
 */
package e.taldanex;

public final class Header {
   public byte flagA;
   public byte flagB;
   public int length;
}

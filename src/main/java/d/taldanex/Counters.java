/*
 * Holds thirteen public int counters, each starting at zero, which callers read and update
 * directly.
 */
package d.taldanex;

public final class Counters {
   public int count1;
   public int count2;
   public int count3;
   public int count4;
   public int count5;
   public int count6;
   public int count7;
   public int count8;
   public int count9;
   public int count10;
   public int count11;
   public int count12;
   public int count13;
}

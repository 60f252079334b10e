/*
 * Bundles blocks, short values and chunks with a zero-based counter and its creation time.
 */
package d.taldanex;

public final class Snapshot {
   public long counter = 0L;
   public long createdAt;
   public Block[] blocks;
   public short[] shortValues;
   public Chunk[] chunks;

   public Snapshot() {
      this.createdAt = System.currentTimeMillis();
   }
}

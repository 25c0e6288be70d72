/*
 * Pairs an EntryData with an integer index in one immutable holder.
 */
package unnamed;

public final class IndexedEntry {
   public final int index;
   public final EntryData entry;

   public IndexedEntry(int index, EntryData entry) {
      this.index = index;
      this.entry = entry;
   }
}

/*
 * Source wrapper that, on its first close, decrements its cache entry's open-source count while
 * holding the cache lock; the delegate is closed on every call, but the count drops only once.
 */
package unnamed;

public final class RefCountedCloseable extends ForwardingSource {

   public boolean closed;
   public final CacheEntry entry;

   public RefCountedCloseable(CacheEntry entry, Source source, Source delegate) {
      super(delegate);
      this.entry = entry;
   }

   @Override
   public void close() {
      super.close();
      if (!this.closed) {
         this.closed = true;
         synchronized (this.entry.cache) {
            CacheEntry entry = this.entry;
            // Drop the entry once its last open source closes after removal
            if (--entry.openSourceCount == 0 && entry.removed) {
               entry.cache.removeEntry(entry);
            }
         }
      }
   }
}

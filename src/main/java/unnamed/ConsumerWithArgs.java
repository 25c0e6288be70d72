/*
 * Captures a source key, offset and count, and on accept forwards them to the target. The target
 * must be a ListenerTarget, or the cast throws.
 */
package unnamed;

public final class ConsumerWithArgs implements ObjectCallback {
   public final ValueCacheKey source;
   public final int offset;
   public final int count;


   public ConsumerWithArgs(ValueCacheKey source, int offset, int count) {
      this.source = source;
      this.offset = offset;
      this.count = count;
   }

   @Override
   public final void accept(Object target) {
      ValueCacheKey source = this.source;
      int offset = this.offset;
      int count = this.count;
      ((ListenerTarget)target).handle(source, offset, count);
   }
}

/*
 * Singleton ValueProvider that reads a SharedValueFactory value through CachedProvider and
 * MessageUtils.wrapForSerialization; get casts the value to SharedValue, so any other type throws
 * ClassCastException.
 */
package unnamed;

public final class SharedProvider implements ValueProvider {
   public static final SharedProvider INSTANCE = new SharedProvider();
   public final ValueProvider delegate;

   public SharedProvider() {
      SharedValueFactory factory = new SharedValueFactory();
      CachedProvider cached = new CachedProvider(factory);
      this.delegate = MessageUtils.wrapForSerialization(cached);
   }

   @Override
   public final Object get() {
      return (SharedValue) this.delegate.get();
   }
}

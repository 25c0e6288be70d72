/*
 * Singleton ValueProvider whose get reads a value from a ValueFactory through CachedProvider and
 * MessageUtils.wrapForSerialization, then casts it to LoadedResult.
 */
package unnamed;

import java.util.Objects;

public final class ResultLoader implements ValueProvider {
   public static final ResultLoader INSTANCE = new ResultLoader();
   public final ValueProvider delegate;

   public ResultLoader() {
      ValueFactory factory = new ValueFactory();
      CachedProvider cached = new CachedProvider(factory);
      this.delegate = MessageUtils.wrapForSerialization(cached);
   }

   public static boolean checkInstance() {
      // Fails with NullPointerException when the shared instance yields null; otherwise returns
      // true.
      Objects.requireNonNull(INSTANCE.get());
      return true;
   }

   @Override
   public final LoadedResult get() {
      return (LoadedResult) this.delegate.get();
   }
}

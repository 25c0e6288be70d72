/*
 * Returns LongSettings.CONFIGURED_VALUE cast to int, which keeps its low 32 bits, after requiring
 * the holder to return a non-null LongSettings.
 */
package unnamed;

import java.util.Objects;

public final class LongSettingSupplier implements Supplier {

   public static final LongSettingSupplier INSTANCE = new LongSettingSupplier();

   @Override
   public final Object get() {
      FlagSource source = FlagRegistry.DEFAULT_SOURCE;
      Objects.requireNonNull((LongSettings) LongFlagsHolder.INSTANCE.get());
      return (int) ((Long) LongSettings.CONFIGURED_VALUE.get()).longValue();
   }
}

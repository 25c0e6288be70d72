/*
 * Returns the configured boolean setting: get first requires the flags holder's supplier to yield
 * a non-null BooleanSettings, then unboxes BooleanSettings.CONFIGURED_VALUE and returns it boxed.
 */
package unnamed;

import java.util.Objects;

public final class BooleanSettingSupplier implements Supplier {

   public static final BooleanSettingSupplier INSTANCE = new BooleanSettingSupplier();

   @Override
   public final Object get() {
      FlagSource source = FlagRegistry.DEFAULT_SOURCE;
      Objects.requireNonNull((BooleanSettings) (BooleanFlags) BooleanFlagsHolder.INSTANCE.supplier.get());
      return ((Boolean) BooleanSettings.CONFIGURED_VALUE.get()).booleanValue();
   }
}

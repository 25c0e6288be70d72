/*
 * Supplies a boolean flag value: it checks that the registry's flag source is present, then
 * returns the shared flag's value unboxed. One shared instance is kept in INSTANCE.
 */
package unnamed;

import java.util.Objects;

public final class BooleanFlagSupplier6 implements Supplier {
  @Override
  public final Object get() {
    FlagValueCache it = DispatcherHolder.flags;
    Objects.requireNonNull((BooleanFlagValues) (BooleanFlagSource) FlagRegistry.INSTANCE.flags.get());
    return ((Boolean) BooleanFlagValues.FLAG.value()).booleanValue();
  }

  public BooleanFlagSupplier6() {
  }

  public static final BooleanFlagSupplier6 INSTANCE = new BooleanFlagSupplier6();
}

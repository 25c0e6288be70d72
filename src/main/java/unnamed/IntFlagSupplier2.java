/*
 * Supplies an int flag: it checks that the long flag registry holds values, then narrows the
 * shared long flag to int, so values outside the int range wrap.
 */
package unnamed;

import java.util.Objects;

public final class IntFlagSupplier2 implements Supplier {
  @Override
  public final Object get() {
    FlagValueCache it = DispatcherHolder.flags;
    Objects.requireNonNull((LongFlagValues) LongFlagRegistry.INSTANCE.get());
    return (int) ((Long) LongFlagValues.FLAG.value()).longValue();
  }

  public IntFlagSupplier2() {
  }

  public static final IntFlagSupplier2 INSTANCE = new IntFlagSupplier2();
}

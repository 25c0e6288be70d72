/*
 * Singleton supplier that delegates to a wrapped InstanceSupplier of BooleanSettings. Its values
 * are returned as BooleanFlags.
 */
package unnamed;

public final class LazyProvider implements ValueSupplier {
  public static final LazyProvider INSTANCE = new LazyProvider();
  public final ValueSupplier delegate;

  public LazyProvider() {
    delegate = MessageUtils.wrapForSerialization(new InstanceSupplier(new BooleanSettings()));
  }

  @Override
  public final BooleanFlags get() {
    return (BooleanFlags) delegate.get();
  }
}

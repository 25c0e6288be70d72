/*
 * Singleton supplier that delegates to a wrapped InstanceSupplier built around a new
 * EmptySettings. get casts the delegate's value to EmptyFlags.
 */
package unnamed;

public final class LazyEmptyProvider implements ValueSupplier {
  public static final LazyEmptyProvider INSTANCE = new LazyEmptyProvider();
  public final ValueSupplier delegate;

  public LazyEmptyProvider() {
    delegate = MessageUtils.wrapForSerialization(new InstanceSupplier(new EmptySettings()));
  }

  @Override
  public final Object get() {
    return (EmptyFlags) delegate.get();
  }
}

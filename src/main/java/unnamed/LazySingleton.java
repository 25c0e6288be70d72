/*
 * Singleton supplier over a wrapped InstanceSupplier of SettingSettings, returning its values as
 * SettingFlags.
 */
package unnamed;

import java.util.Objects;

public final class LazySingleton implements ValueSupplier {
  public static final LazySingleton INSTANCE = new LazySingleton();
  public final ValueSupplier delegate;

  public LazySingleton() {
    delegate = MessageUtils.wrapForSerialization(new InstanceSupplier(new SettingSettings()));
  }

  @Override
  public final SettingFlags get() {
    return (SettingFlags) delegate.get();
  }

  /**
   * Returns true, or throws NullPointerException if the supplied value is null.
   */
  public static boolean isAvailable() {
    Objects.requireNonNull(INSTANCE.get());
    return true;
  }
}

/*
 * Stateless singleton supplier that returns the stored long setting as an int, after requiring the
 * preference store's value to be non-null.
 */
package unnamed;

import java.util.Objects;

public final class InstanceHolder2 implements ObjectSupplier {
    @Override
    public final Object get() {
        // Reading the field makes sure its class is initialized.
        Dispatcher dispatcher = DispatcherHolder.instance;
        Objects.requireNonNull((LongSettings) PreferenceStore.instance.get());
        // Narrowing to int keeps only the low 32 bits, so out-of-range values wrap.
        return (int) ((Long) LongSettings.value.getValue()).longValue();
    }

    public static final InstanceHolder2 INSTANCE = new InstanceHolder2();
}

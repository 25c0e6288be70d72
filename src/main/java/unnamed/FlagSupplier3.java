/*
 * Returns the current Boolean value of IntegrationFlags.DISABLE_FIREBASE_INSTANCE_ID_FLAG, boxed
 * as an Object, after requiring a non-null IntegrationFlags from its holder.
 */
package unnamed;

import java.util.Objects;

public final class FlagSupplier3 implements Supplier {
    public static final FlagSupplier3 INSTANCE = new FlagSupplier3();

    @Override
    public final Object get() {
        FlagDispatcher dispatcher = DispatcherHolder.dispatcher;
        Objects.requireNonNull((IntegrationFlags) IntegrationFlagsHolder.instance.get());
        return ((Boolean) IntegrationFlags.DISABLE_FIREBASE_INSTANCE_ID_FLAG.getValue()).booleanValue();
    }
}

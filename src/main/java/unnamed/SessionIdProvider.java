/*
 * Shared supplier returning sessionIdFlag read as a Long and narrowed to int; a null cached flag
 * value throws first.
 */
package unnamed;

import java.util.Objects;

public final class SessionIdProvider implements ValueSupplier {

    public static final SessionIdProvider INSTANCE = new SessionIdProvider();

    @Override
    public final Object get() {
        FlagRegistry registry = FlagRegistries.registry;
        Objects.requireNonNull((FlagValueCache) DispatcherHolder.flagValueCache.getValue());
        return (int) ((Long) FlagValueCache.sessionIdFlag.read()).longValue();
    }
}

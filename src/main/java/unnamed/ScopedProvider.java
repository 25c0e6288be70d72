/*
 * Computes a value once from a wrapped provider and hands that same value to every caller.
 * Double-checked locking over volatile fields ensures only one thread runs the wrapped provider.
 */
package unnamed;

import javax.inject.Provider;

/**
 * A {@link Provider} decorator that stores the output from the wrapped provider in the first
 * invocation of {@link #get()}.
 */
public final class ScopedProvider implements Provider {
    /**
     * A sentinel distinct from any provider result, so a null result still counts as computed.
     */
    public static final Object UNINITIALIZED = new Object();

    public volatile Object instance = UNINITIALIZED;
    public volatile Provider provider;

    public ScopedProvider(Provider provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        Object result = instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = instance;
                if (result == UNINITIALIZED) {
                    result = provider.get();
                    checkNotRecursive(instance, result);
                    instance = result;
                    // Dropping the provider releases it once the value exists, and it is never
                    // called again.
                    provider = null;
                }
            }
        }
        return result;
    }

    public static Object checkNotRecursive(Object scoped, Object unscoped) {
        // Passes when nothing was stored yet or the stored value is the same object. It fails when
        // a nested get stored a different object.
        if (scoped != UNINITIALIZED && scoped != unscoped) {
            throw new IllegalStateException(
                    "Scoped provider was invoked recursively returning "
                            + "different results: "
                            + scoped
                            + " & "
                            + unscoped
                            + ". This is likely due to a circular dependency.");
        }
        return unscoped;
    }
}

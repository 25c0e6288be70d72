package unnamed;

import javax.inject.Provider;

/**
 * A provider that always hands out the one instance it was given.
 */
public final class InstanceSupplier implements Provider {
    public final Object instance;

    public InstanceSupplier(Object instance) {
        this.instance = instance;
    }

    @Override
    public Object get() {
        return this.instance;
    }
}

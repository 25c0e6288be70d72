/*
 * Tracks a one-time initialization flag on top of the measurement base class. The constructor
 * increments the shared component's a_3 counter. Each successful initialization increments its
 * a_11 counter and sets the flag, and checkInitialized throws until that has happened. A second
 * call to either initialize or initializeStrict throws IllegalStateException.
 */
package unnamed;

public abstract class BaseInitializer extends com.google.android.gms.measurement.internal.e
{
    public boolean initialized;

        public BaseInitializer(final com.google.android.gms.measurement.internal.d d) {
            super(d);
            final com.google.android.gms.measurement.internal.d component = super.a;
            ++component.a_3;
        }

    public final void checkInitialized() {
        if (!this.isInitialized())
        {
            throw new IllegalStateException("Not initialized");
        }
    }

    public final void initialize() {
        // Only when needsInitialization returns false does this mark the object initialized; when
        // it returns true, the call returns and changes nothing.
        if (!this.initialized) {
            if (!this.needsInitialization()) {
                super.a.a_11.incrementAndGet();
                this.initialized = true;
                return;
            }
        }
        if (!this.initialized) {
            return;
        }
        throw new IllegalStateException("Can't initialize twice");
    }

    public final void initializeStrict() {
        if (!this.initialized) {
            this.onInitialize();
            super.a.a_11.incrementAndGet();
            this.initialized = true;
            return;
        }
        throw new IllegalStateException("Can't initialize twice");
    }

    public final boolean isInitialized() {
        return this.initialized;
    }

    public void onInitialize() {
    }

    public abstract boolean needsInitialization();
}

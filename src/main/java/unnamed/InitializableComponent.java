/*
 * Base for measurement components that must be initialized once before use.
 */
package unnamed;

public abstract class InitializableComponent
        extends MeasurementComponent {
    public boolean initialized;

    public InitializableComponent(com.google.android.gms.measurement.internal.d service) {
        super(service);
        // Each construction increments service.a_3.
        super.service.a_3++;
    }

    public final void ensureInitialized() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public final void initialize() {
        if (initialized) {
            throw new IllegalStateException("Can't initialize twice");
        } else if (!doInitialize()) {
            super.service.a_11.incrementAndGet();
            initialized = true;
        }
    }

    public abstract boolean doInitialize();
}

package unnamed;

import java.lang.ref.WeakReference;

public final class WeakReferenceDelegate implements CallbackHandler {
    /**
     * A null reference means no value. getValue returns null both then and once the referent is
     * collected.
     */
    public WeakReference reference;

    public WeakReferenceDelegate(Object value) {
        reference = value == null ? null : new WeakReference<>(value);
    }

    @Override
    public void setValue(Object thisRef, PropertyRef property, Object value) {
        NullChecks.checkParameter(property, "property");
        // Each set makes a new weak reference, so this delegate never keeps the value alive.
        reference = value == null ? null : new WeakReference<>(value);
    }

    @Override
    public Object getValue(Object thisRef, PropertyRef property) {
        NullChecks.checkParameter(property, "property");
        WeakReference ref = this.reference;
        return ref == null ? null : ref.get();
    }

    // Starts without a referent; both arguments are ignored.
    public WeakReferenceDelegate(Object value, int mask) {
        this(null);
    }
}

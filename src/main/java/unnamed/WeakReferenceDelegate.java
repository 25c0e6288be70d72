/*
 * A Kotlin property delegate that holds its value only weakly, so reads give null once the value
 * has been collected or after null is set.
 */
package unnamed;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public final class WeakReferenceDelegate<T> implements ReadWriteProperty<Object, T> {
    public WeakReference<T> reference;

    public WeakReferenceDelegate(T value) {
        // Null is stored as no reference at all rather than a WeakReference to null.
        reference = value == null ? null : new WeakReference<>(value);
    }

    @Override
    public void setValue(Object thisRef, KProperty<?> property, T value) {
        Intrinsics.checkNotNullParameter(property, "property");
        reference = value == null ? null : new WeakReference<>(value);
    }

    @Override
    public T getValue(Object thisRef, KProperty<?> property) {
        Intrinsics.checkNotNullParameter(property, "property");
        WeakReference<T> ref = this.reference;
        // A missing reference and a cleared one both read as null.
        return ref == null ? null : ref.get();
    }

    // Starts without a referent; both arguments are ignored.
    public WeakReferenceDelegate(Object value, int mask) {
        this(null);
    }

    /** Starts without a referent. */
    public WeakReferenceDelegate() {
        this(null);
    }
}

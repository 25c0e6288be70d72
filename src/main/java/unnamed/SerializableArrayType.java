/*
 * Navigation argument type for arrays of a Serializable class; the array class is resolved from
 * the element class name. The value is stored in and read from a Bundle as one Serializable, and
 * equality and hash code depend only on the array class.
 */
package unnamed;

import android.os.Bundle;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class SerializableArrayType extends KotlinNavType {
    public final Class arrayClass;

    public SerializableArrayType(Class type)
    {
        super(true);
        // Element types that do not implement Serializable are rejected with
        // IllegalArgumentException.
        if (Serializable.class.isAssignableFrom(type)) {
            try {
                StringBuilder builder = new StringBuilder();
                // Builds the JVM binary name of the array type and loads it; for example
                // java.lang.String becomes [Ljava.lang.String;.
                builder.append("[L");
                builder.append(type.getName());
                builder.append(';');
                this.arrayClass = Class.forName(builder.toString());
                return;
            } catch (ClassNotFoundException e) {
                // A failed class lookup is wrapped in an unchecked exception.
                throw new RuntimeException(e);
            }
        } else {
            StringBuilder builder = new StringBuilder();
            builder.append(type);
            builder.append(" does not implement Serializable.");
            throw new IllegalArgumentException(builder.toString().toString());
        }
    }

    @Override
    public final Object parseValue(String value)
    {
        Intrinsics.checkNotNullParameter(value, "value");
        // Array arguments have no string default, so this method always throws.
        throw new UnsupportedOperationException("Arrays don't support default values.");
    }

    @Override
    public final Object readValue(Bundle bundle, String key) {
        return (Serializable[]) BundleReader.read(bundle, "bundle", key, "key", key);
    }

    @Override
    public final String getTypeName()
    {
        // Returns the binary name of the array class, such as [Ljava.lang.String;.
        return this.arrayClass.getName();
    }

    @Override
    public final void writeValue(Bundle bundle, String key, Object value) {
        value = (Serializable[])value;
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        Intrinsics.checkNotNullParameter(key, "key");
        Class type = this.arrayClass;
        // Throws ClassCastException if the value is not an array of the expected element type; the
        // cast result itself is discarded.
        type.cast(value);
        bundle.putSerializable(key, (Serializable)value);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null) {
            // Other must be exactly this class, so only instances with the same array class are
            // equal.
            boolean sameClass = Intrinsics.areEqual(SerializableArrayType.class, other.getClass());
            if (sameClass) {
                SerializableArrayType that = (SerializableArrayType) other;
                return Intrinsics.areEqual(this.arrayClass, that.arrayClass);
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Matches equals, since both depend only on arrayClass.
        return this.arrayClass.hashCode();
    }
}

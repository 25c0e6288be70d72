/*
 * Holds a fixed key and value, either of which may be null, as a serializable entry whose fields
 * are set once in the constructor.
 */
package unnamed;

import java.io.Serializable;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public class ImmutableEntry extends K implements Serializable {
    @NullableDecl
    public final Object key;
    @NullableDecl
    public final Object value;

    public ImmutableEntry(@NullableDecl Object k, @NullableDecl Object v) {
        this.key = k;
        this.value = v;
    }

    @Override
    @NullableDecl
    public final Object getKey() {
        return this.key;
    }

    @Override
    @NullableDecl
    public final Object getValue() {
        return this.value;
    }

    /**
     * Entries cannot change after construction, so setValue always throws
     * UnsupportedOperationException.
     */
    @Override
    public final Object setValue(Object v) {
        throw new UnsupportedOperationException();
    }
}

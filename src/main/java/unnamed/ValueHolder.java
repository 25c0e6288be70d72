/*
 * Holder whose equality and hash code come only from the wrapped non-null value. The dirty and
 * pinned flags and the cache are not part of equality.
 */
package unnamed;

import javax.annotation.Nonnull;

public final class ValueHolder {
    public boolean dirty;
    public boolean pinned;

    @Nonnull
    public final Object value;

    public MenuCallbackHolder cache;

    public ValueHolder(@Nonnull Object obj) {
        this.value = obj;
        this.cache = new MenuCallbackHolder(3);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        // The exact-class check means only another ValueHolder with an equal value is equal.
        if (other != null && ValueHolder.class == other.getClass()) {
            ValueHolder valueHolder = (ValueHolder) other;
            return this.value.equals(valueHolder.value);
        }

        return false;
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }
}

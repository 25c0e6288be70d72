package unnamed;

import java.util.Map;
import java.util.Objects;

/**
 * Stands for Guava's package-private AbstractMapEntry (minified K), the base of ImmutableEntry:
 * equality, hash code and text of a map entry from its key and value, as Map.Entry specifies.
 */
public abstract class K implements Map.Entry {
    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) other;
        return Objects.equals(getKey(), entry.getKey()) && Objects.equals(getValue(), entry.getValue());
    }

    @Override
    public int hashCode() {
        Object key = getKey();
        Object value = getValue();
        return (key == null ? 0 : key.hashCode()) ^ (value == null ? 0 : value.hashCode());
    }

    @Override
    public String toString() {
        return getKey() + "=" + getValue();
    }
}

package unnamed;

/**
 * Stands for Guava's ImmutableMap as the base of HashedImmutableMap (a copy of Guava's
 * RegularImmutableMap): the real class can't be extended outside its package, so this gives only
 * what the copy overrides, the lookup and the size of an unmodifiable map.
 */
public abstract class ImmutableMap {
    public abstract Object get(Object key);

    public abstract int size();

    public boolean isEmpty() {
        return size() == 0;
    }
}

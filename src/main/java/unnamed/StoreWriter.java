/*
 * KeyedNode that stores and fetches an object by StoreKey.
 */
package unnamed;

public interface StoreWriter extends KeyedNode {

    void put(StoreKey key, Object batch);

    Object get(StoreKey key);
}

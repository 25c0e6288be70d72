/*
 * View model that owns a SparseMap store and empties it on clear; FACTORY is a shared
 * StoreViewModelFactory.
 */
package unnamed;

public class StoreViewModel extends TagCache {
    
    public SparseMap store = new SparseMap();

    public static final ServiceLocator FACTORY = new StoreViewModelFactory();

    @Override
    public void clear() {
        // A non-empty store is not supported at this point.
        if (store.size() > 0) {
            Stubs.consume(store.valueAt(0));
            throw null;
        }
        // Sets each live slot to null and resets count and the compaction flag; the array capacity
        // does not change.
        SparseMap map = this.store;
        int count = map.count;
        Object[] values = map.values;
        for (int i = 0; i < count; i++) {
            values[i] = null;
        }
        map.count = 0;
        map.needsCompaction = false;
    }
}

package unnamed;

/**
 * Stands for datatransport's SQLiteEventStore.Producer (CallbackDispatcher kind 9,
 * `schemaManager::getWritableDatabase`): the real interface is package-private in the library.
 */
public interface StoreProducer {
    Object produce();
}

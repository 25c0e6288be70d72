package unnamed;

/**
 * Stands for datatransport's SQLiteEventStore.Function (CallbackDispatcher kind 10, the
 * loadMetadata cursor lambda): the real interface is package-private in the library.
 */
public interface StoreFunction {
    Object apply(Object input);
}

package unnamed;

/**
 * Stands for datatransport's SQLiteEventStore.Metadata (key and value of an event's metadata row,
 * CallbackDispatcher kind 10): the real class is package-private with a private constructor.
 */
public final class EventMetadata {
    public final String key;
    public final String value;

    public EventMetadata(String key, String value) {
        this.key = key;
        this.value = value;
    }
}

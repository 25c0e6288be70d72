package unnamed;

/**
 * Stands for the measurement library's obfuscated screen service as DeliverTask calls it: it
 * dispatches a change from one screen entry to the next.
 */
public interface EntryDispatcher {
    void dispatch(CacheEntry previous, CacheEntry current, long timestamp, boolean flag, Object extras);
}

/*
 * Record for one cached key-value pair with its timestamp, a pinned flag, an expiry time and a
 * mutable dirty flag.
 */
package unnamed;

public final class CacheEntry {
    public final String key;
    public final String value;
    public final long timestamp;
    public boolean dirty;
    public final boolean pinned;
    public final long expiryTime;

    /**
     * Unpinned, with expiryTime 0.
     */
    public CacheEntry(String str, String str2, long j) {
        this(str, str2, j, false, 0L);
    }

    public CacheEntry(String str, String str2, long j, boolean z, long j2) {
        this.key = str;
        this.value = str2;
        this.timestamp = j;
        // Every entry starts clean, and dirty is the only field that can change later.
        this.dirty = false;
        this.pinned = z;
        this.expiryTime = j2;
    }
}

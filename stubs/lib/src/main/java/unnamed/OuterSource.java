package unnamed;

import okhttp3.internal.cache.DiskLruCache;

/**
 * Stands for OkHttp's private Cache.CacheResponseBody as CompositeDataSource reads it: the cache
 * snapshot the body is read from, closed together with the body's source.
 */
public class OuterSource {
    public final DiskLruCache.Snapshot source;

    public OuterSource(DiskLruCache.Snapshot source) {
        this.source = source;
    }
}

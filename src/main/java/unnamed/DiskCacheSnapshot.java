/*
 * Holds the open sources of one cache entry together with its key and sequence number. Closing it
 * closes every source and ignores failures, and it does not touch the cache itself.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.internal.Util;
import okhttp3.internal.cache.DiskLruCache;
import okio.Source;
import java.io.Closeable;
import java.util.List;

public final class DiskCacheSnapshot implements Closeable {

  public final long sequenceNumber;
  public final List<Source> sources;
  public final String key;
  public final DiskLruCache cache;

  public DiskCacheSnapshot(
      final DiskLruCache cache,
      final String key,
      final long sequenceNumber,
      final List<Source> sources,
      final long[] lengths) {
    // Key and lengths must be non-null; a null fails here before any field is set.
    Intrinsics.checkNotNullParameter(key, "key");
    Intrinsics.checkNotNullParameter(lengths, "lengths");
    this.cache = cache;
    this.key = key;
    this.sequenceNumber = sequenceNumber;
    this.sources = sources;
  }

  @Override
  public void close() {
    for (final Source source : sources) {
      Util.closeQuietly(source);
    }
  }
}

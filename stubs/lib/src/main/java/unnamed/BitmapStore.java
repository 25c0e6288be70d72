package unnamed;

import android.graphics.Bitmap;
import coil.memory.RealMemoryCache;

/**
 * Stands for Coil 1.x's strong memory cache (an `internal` interface of coil.memory): the store that
 * keeps bitmaps by request key (SealedParcelable stands for MemoryCache.Key), with other member
 * names than coil.memory.StrongMemoryCache. NoOpCallback is the project's copy of its empty implementation.
 */
public interface BitmapStore {

    /** Drops entries as the given ComponentCallbacks2 trim level asks. */
    void trim(int level);

    /** The stored value for the key, or null. */
    RealMemoryCache.Value get(SealedParcelable key);

    /** Stores the bitmap under the key; isSampled tells whether it was decoded at a smaller size. */
    void put(SealedParcelable key, Bitmap bitmap, boolean isSampled);
}

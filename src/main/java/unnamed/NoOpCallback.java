package unnamed;

import android.graphics.Bitmap;
import coil.memory.RealMemoryCache;

/**
 * A {@link BitmapStore} that stores nothing and never returns a value.
 */
public final class NoOpCallback implements BitmapStore {

    public static final NoOpCallback INSTANCE = new NoOpCallback();

    @Override
    public void trim(int i) {

    }

    @Override
    public RealMemoryCache.Value get(SealedParcelable request) {
        // Always null because put() stores nothing, so every lookup misses.
        return null;
    }

    @Override
    public void put(SealedParcelable request, Bitmap bitmap, boolean z) {

    }
}

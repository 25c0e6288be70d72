package unnamed;

import android.graphics.Bitmap;

/**
 * Stands for the bitmap pool that DirectBitmapPool (the project's copy of Coil 1.x's empty pool)
 * implements. Its members are named otherwise than those of coil.bitmap.BitmapPool.
 */
public interface BitmapPoolBase {

    /** Drops pooled bitmaps as the given ComponentCallbacks2 trim level asks. */
    void trimMemory(int level);

    /** A bitmap of the given size and config, cleared to transparent. */
    Bitmap getBitmap(int width, int height, Bitmap.Config config);

    /** A new mutable bitmap of the given size and config; hardware configs are refused. */
    Bitmap createMutableBitmap(int width, int height, Bitmap.Config config);

    /** Hands the bitmap back; the pool may keep it for reuse or recycle it. */
    void recycle(Bitmap bitmap);
}

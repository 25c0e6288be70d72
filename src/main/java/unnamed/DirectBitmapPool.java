/*
 * Bitmap pool that keeps nothing: each request creates a new bitmap, returned bitmaps are recycled
 * at once, and trimming memory has nothing to release.
 */
package unnamed;

import android.graphics.Bitmap;
import kotlin.jvm.internal.Intrinsics;
import com.lansavio.mobile.infrastructure.mention.MentionHelpers;

public final class DirectBitmapPool implements BitmapPoolBase {

    public DirectBitmapPool() {

    }

    @Override
    public void trimMemory(int level) {
    }

    @Override
    public Bitmap getBitmap(int width, int height, Bitmap.Config config) {
        Intrinsics.checkNotNullParameter(config, "config");

        return createMutableBitmap(width, height, config);
    }

    @Override
    public Bitmap createMutableBitmap(int width, int height, Bitmap.Config config) {
        Bitmap bitmap;
        // Hardware-config bitmaps cannot be mutable, so such a config is rejected with
        // IllegalArgumentException before any allocation.
        if (!(!MentionHelpers.INSTANCE.isHardwareConfig(config))) {
            String string2 = "Cannot create a mutable hardware bitmap.";
            throw new IllegalArgumentException(string2.toString());
        }

        Intrinsics.checkNotNullExpressionValue(bitmap = Bitmap.createBitmap((int)width, (int)height, (Bitmap.Config)config), "createBitmap(width, height, config)");
        return bitmap;
    }


    @Override
    public void recycle(Bitmap bitmap2) {
        Intrinsics.checkNotNullParameter(bitmap2, "bitmap");
        // Frees the bitmap's pixel memory right away instead of holding it for reuse.
        bitmap2.recycle();
    }
}

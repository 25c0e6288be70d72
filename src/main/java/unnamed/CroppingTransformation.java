/*
 * Coil image transformation that crops the rectangle described by bounds and scales it so its
 * width becomes targetSize, keeping the aspect ratio. The output bitmap is taken from the bitmap
 * pool, and the input is handed back to the pool after drawing.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.lansavio.repository.models.assets.CroppingDimensions;

import coil.bitmap.BitmapPool;
import coil.size.Size;
import coil.transform.Transformation;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlin.coroutines.Continuation;

public final class CroppingTransformation implements Transformation {
    // Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG
    public static final Paint paint = new Paint(6);
    public final CroppingDimensions bounds;
    public final int targetSize;

    public CroppingTransformation(CroppingDimensions bounds, int targetSize) {
        Intrinsics.checkNotNullParameter(bounds, "bounds");
        this.bounds = bounds;
        this.targetSize = targetSize;
    }

    @Override
    public Object transform(BitmapPool bitmapPool, Bitmap bitmap, Size size, Continuation continuation) {
        double width = this.targetSize;
        CroppingDimensions bounds = this.bounds;
        // Scale maps the crop width onto targetSize. For example, bounds 400 wide with targetSize
        // 200 give 0.5, so a crop 300 high produces a result 150 high.
        float scale = (float) (width / bounds.width);
        double height = scale * bounds.height;
        Matrix matrix = new Matrix();
        CroppingDimensions cropBounds = this.bounds;
        // Translating first moves the crop's top-left corner to the origin before scaling. In the
        // reverse order the offset would be scaled as well.
        matrix.setTranslate((float) (-cropBounds.x), (float) (-cropBounds.y));
        matrix.postScale(scale, scale);
        int targetWidth = this.targetSize;
        Bitmap.Config config = bitmap.getConfig();
        // A bitmap with no reported config falls back to ARGB_8888 so the pool has a config to
        // allocate with.
        if (config == null) {
            config = Bitmap.Config.ARGB_8888;
        }
        // The height is truncated to an int. Source pixels outside the crop fall off the canvas.
        Bitmap result = bitmapPool.get(targetWidth, (int) height, config);
        result.setHasAlpha(bitmap.hasAlpha());
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(bitmap, matrix, paint);
        canvas.setBitmap(null);
        // The source bitmap goes back to the pool, so callers must not use it after transform
        // returns.
        bitmapPool.put(bitmap);
        return result;
    }

    @Override
    public String key() {
        String key = Reflection.getOrCreateKotlinClass(CroppingTransformation.class).getQualifiedName();
        Intrinsics.checkNotNull(key);
        return key;
    }
}

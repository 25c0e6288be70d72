/*
 * Coil transformation that crops a bitmap to the target's aspect ratio at the input's own
 * resolution, without rescaling pixels. transform finds the fill scale, converts the target size
 * back into input pixels, and draws the input with an offset into a pooled bitmap of that size;
 * cropType decides whether the top edge or the vertical center is kept.
 */
package com.lansavio.mobile.infrastructure.media;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import kotlin.coroutines.Continuation;

import coil.bitmap.BitmapPool;
import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Reflection;
import kotlin.math.MathKt;
import coil.decode.DecodeUtils;
import coil.size.OriginalSize;
import coil.size.PixelSize;
import coil.size.Scale;
import coil.size.Size;
import coil.transform.Transformation;

public final class CropTransformation implements Transformation {
    public static final Paint paint;
    public final CropType cropType;

    static {
        paint = new Paint(6);
    }

    public CropTransformation(CropType cropType) {
        Intrinsics.checkNotNullParameter(cropType, "cropType");
        this.cropType = cropType;
    }

    @Override
    public Object transform(BitmapPool pool, Bitmap input, Size size, Continuation continuation) {
        // Our size is unlimited so return the original.
        if (size instanceof OriginalSize) {
            return input;
        }
        // Sizes other than OriginalSize and PixelSize are rejected.
        if (!(size instanceof PixelSize)) {
            throw new IllegalStateException("Check failed.".toString());
        }
        int inputWidth = input.getWidth();
        int inputHeight = input.getHeight();
        PixelSize pixelSize = (PixelSize) size;

        // Compute the required scale to fill the target dimensions.
        double scale = DecodeUtils.computeSizeMultiplier(inputWidth, inputHeight, pixelSize.getWidth(), pixelSize.getHeight(),
                Scale.FILL);

        // Compute the dimensions of the unscaled bitmap.
        int width = MathKt.roundToInt(pixelSize.getWidth() / scale);
        // Example: a 500x1000 input and a 200x200 target give scale max(200/500, 200/1000) = 0.4,
        // so the output is 500x500 input pixels.
        int height = MathKt.roundToInt(pixelSize.getHeight() / scale);

        // Compute the translation offset: TOP keeps the top edge, CENTER centers vertically.
        Matrix matrix = new Matrix();
        int ordinal = cropType.ordinal();
        float offsetY;
        // Ordinal 0 is TOP and keeps offset 0; ordinal 1 is CENTER. For the 500x1000 input above,
        // CENTER shifts up by (500 - 1000) / 2 = -250, dropping 250 rows at top and bottom.
        if (ordinal != 0) {
            if (ordinal != 1) {
                throw new NoWhenBranchMatchedException();
            }
            offsetY = (height - input.getHeight()) / 2.0F;
        } else {
            offsetY = 0.0F;
        }
        // The horizontal offset always centers; for that example it is (500 - 500) / 2 = 0.
        matrix.setTranslate((width - input.getWidth()) / 2.0F, offsetY);

        // Draw the input bitmap into the output bitmap.
        Bitmap.Config config = input.getConfig();
        // A null input config falls back to ARGB_8888.
        Bitmap output = pool.get(width, height, config == null ? Bitmap.Config.ARGB_8888 : config);
        output.setHasAlpha(input.hasAlpha());
        Canvas canvas = new Canvas(output);
        canvas.drawBitmap(input, matrix, paint);
        // Detaches the output from the canvas before it is returned.
        canvas.setBitmap(null);
        return output;
    }

    @Override
    public String key() {
        // The cache key is the qualified class name; checkNotNull guards against a class without
        // one.
        String className = Reflection.getOrCreateKotlinClass(CropTransformation.class).getQualifiedName();
        Intrinsics.checkNotNull(className);
        return className;
    }

    public enum CropType {
        TOP,
        CENTER
    }
}

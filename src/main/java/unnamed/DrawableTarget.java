/*
 * Coil image-load target with two behaviours fixed by the constructor used. In mode 1 it fills a
 * NullDrawableWrapper for an HtmlImageGetter: a bitmap is scaled to the view's width and the
 * getter's maxHeight, bounds are set, and a RefreshRunnable is posted to the view. If the view is
 * not yet attached or laid out, that work is handed to a DrawableLayoutListener instead. Mode 0
 * shows the placeholder and then the loaded image as MaterialButton icons. Load errors are
 * ignored.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;
import android.view.View;

import com.google.android.material.button.MaterialButton;

import coil.target.Target;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

import java.util.WeakHashMap;

public final class DrawableTarget implements Target {

    /**
     * Set only by the constructors: 1 for the HTML image path, 0 for the button-icon path.
     */
    public final int mode;

    public final Object target;
    public final Object drawableHolder;

    public DrawableTarget(HtmlImageGetter target, NullDrawableWrapper drawablePlaceholder) {
        mode = 1;
        this.target = target;
        this.drawableHolder = drawablePlaceholder;
    }


    /**
     * In this mode onStart puts the placeholder on target, while onSuccess puts the loaded icon on
     * drawableHolder.
     */
    public DrawableTarget(MaterialButton target, MaterialButton onLayout) {
        mode = 0;
        this.target = target;
        this.drawableHolder = onLayout;
    }

    @Override
    public void onSuccess(Drawable result) {
        switch (mode)
        {
            case 1:
                Intrinsics.checkNotNullParameter(result, "result");
                final View view = ((HtmlImageGetter)this.target).view;
                // The view's width is only reliable after layout, so scaling waits until the view
                // is attached and no layout is pending.
                if (view.isAttachedToWindow() && !view.isLayoutRequested()) {
                    float width = ((HtmlImageGetter)this.target).view.getWidth();
                    final DrawableWrapper delegate = ((NullDrawableWrapper)this.drawableHolder);
                    DrawableWrapper drawableWrapper = delegate;
                    if (result instanceof BitmapDrawable) {
                        final Bitmap bitmap = ((BitmapDrawable)result).getBitmap();
                        float n = bitmap.getHeight();
                        final float width2 = bitmap.getWidth();
                        // Keeps the aspect ratio at the view's width, e.g. a 200x100 bitmap in a
                        // 400-wide view gives height 100 * (400 / 200) = 200.
                        n *= width / width2;
                        final float maxHeight = ((HtmlImageGetter)this.target).maxHeight;
                        float n2 = width;
                        float n3 = n;
                        // Caps the height and shrinks the width to match, e.g. maxHeight 150 and n
                        // 200 give n2 = 400 * 0.75 = 300 and n3 = 200 * (300 / 400) = 150.
                        if (n > maxHeight) {
                            n2 = width * (maxHeight / n);
                            n3 = n * (n2 / width);
                        }
                        // Sizes are rounded to whole pixels, and the true flag turns on bilinear
                        // filtering when scaling.
                        final Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, MathKt.roundToInt(n2), MathKt.roundToInt(n3), true);
                        ((NullDrawableWrapper)this.drawableHolder).setBounds(new Rect(0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight()));
                        result = new BitmapDrawable(((HtmlImageGetter)this.target).view.getResources(), scaledBitmap);
                    }
                    else {
                        // Drawables that are not bitmaps are not scaled and keep their intrinsic
                        // size.
                        drawableWrapper.setBounds(new Rect(0, 0, result.getIntrinsicWidth(), result.getIntrinsicHeight()));
                    }
                    drawableWrapper.setDrawable(result);
                    final HtmlImageGetter host = (HtmlImageGetter)this.target;
                    // The refresh is posted to the view's message queue, so it runs after this
                    // callback returns rather than inside it.
                    host.view.post(new RefreshRunnable(host));
                }
                else {
                    // The unscaled result is handed to the listener, which receives the view's
                    // later layout changes.
                    view.addOnLayoutChangeListener(new DrawableLayoutListener(((HtmlImageGetter)this.target), ((NullDrawableWrapper)this.drawableHolder), result));
                }
                break;
            case 0:
                Intrinsics.checkNotNullParameter(result, "result");
                ((MaterialButton) this.drawableHolder).setIcon(result);
                break;
        }
    }

    /**
     * Failures leave the wrapper or button as they are, in both modes.
     */
    @Override
    public void onError(Drawable error) {

    }

    @Override
    public void onStart(Drawable placeholder) {
        // Only mode 0 shows a placeholder; mode 1 has nothing to show until the image arrives.
        switch (mode)
        {
            case 0:
                ((MaterialButton) this.target).setIcon(placeholder);
                break;
        }
    }
}

/*
 * Reads a progress bar's indeterminate and progress drawables from style attributes and rebuilds
 * bitmap-based ones as horizontally tiled, rounded shapes. tileDrawable walks wrapped drawables
 * and layers recursively. Each BitmapDrawable it meets becomes a ShapeDrawable whose shader
 * repeats the bitmap horizontally and clamps it vertically. Layers with the progress or secondary
 * progress id are further wrapped in a ClipDrawable, so the bar's level controls how much of them
 * shows. The first bitmap met is kept in cachedBitmap across calls.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import androidx.appcompat.widget.TintTypedArray;
import androidx.core.graphics.drawable.WrappedDrawable;

public class ProgressBarHelper {
    /**
     * The order here fixes the indexes used in loadStyle: 0 is the indeterminate drawable, 1 the
     * progress drawable.
     */
    public static final int[] ATTRS = new int[]{android.R.attr.indeterminateDrawable, android.R.attr.progressDrawable};
    /**
     * Set to the first bitmap tileDrawable meets and never replaced afterwards.
     */
    public Bitmap cachedBitmap;
    public final ProgressBar progressBar;

    public ProgressBarHelper(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    public void loadStyle(AttributeSet attrs, int defStyleAttr) {
        TintTypedArray a = TintTypedArray.obtainStyledAttributes(this.progressBar.getContext(), attrs, ATTRS, defStyleAttr, 0);
        Drawable indeterminateDrawable = a.getDrawableIfKnown(0);
        if (indeterminateDrawable != null) {
            ProgressBar progressBar = this.progressBar;
            // Each frame is rebuilt as a progress layer, so a bitmap frame becomes a ClipDrawable.
            // A ClipDrawable draws nothing at level 0, so frames and the animation are set to the
            // maximum level 10000 to show in full. Frame durations and the one-shot flag are
            // copied over.
            if (indeterminateDrawable instanceof AnimationDrawable) {
                AnimationDrawable anim = (AnimationDrawable) indeterminateDrawable;
                int count = anim.getNumberOfFrames();
                AnimationDrawable newAnim = new AnimationDrawable();
                newAnim.setOneShot(anim.isOneShot());
                for (int i = 0; i < count; i++) {
                    Drawable frame = anim.getFrame(i);
                    Drawable tiled = tileDrawable(frame, true);
                    tiled.setLevel(10000);
                    newAnim.addFrame(tiled, anim.getDuration(i));
                }
                newAnim.setLevel(10000);
                indeterminateDrawable = newAnim;
            }
            progressBar.setIndeterminateDrawable(indeterminateDrawable);
        }
        Drawable progressDrawable = a.getDrawableIfKnown(1);
        if (progressDrawable != null) {
            // The top-level progress drawable is not clipped itself; inside a LayerDrawable only
            // the layers with progress ids are clipped.
            this.progressBar.setProgressDrawable(tileDrawable(progressDrawable, false));
        }
        // Recycled only after both drawables have been read, since the array must not be used once
        // recycled.
        a.recycle();
    }

    public Drawable tileDrawable(Drawable drawable, boolean isProgressLayer) {
        // The wrapper is changed in place and returned itself, through the final return below.
        if (drawable instanceof WrappedDrawable) {
            WrappedDrawable wrapper = (WrappedDrawable) drawable;
            Drawable inner = wrapper.getWrappedDrawable();
            if (inner != null) {
                wrapper.setWrappedDrawable(tileDrawable(inner, isProgressLayer));
            }
        } else if (drawable instanceof LayerDrawable) {
            LayerDrawable layerDrawable = (LayerDrawable) drawable;
            int numberOfLayers = layerDrawable.getNumberOfLayers();
            Drawable[] tiledDrawables = new Drawable[numberOfLayers];
            for (int i = 0; i < numberOfLayers; i++) {
                int id = layerDrawable.getId(i);
                tiledDrawables[i] = tileDrawable(layerDrawable.getDrawable(i),
                        id == android.R.id.progress || id == android.R.id.secondaryProgress);
            }
            // The new LayerDrawable takes only the drawables, so each layer's id, gravity, size
            // and insets are copied across to keep the same layout.
            LayerDrawable tiledLayerDrawable = new LayerDrawable(tiledDrawables);
            for (int i = 0; i < numberOfLayers; i++) {
                tiledLayerDrawable.setId(i, layerDrawable.getId(i));
                tiledLayerDrawable.setLayerGravity(i, layerDrawable.getLayerGravity(i));
                tiledLayerDrawable.setLayerWidth(i, layerDrawable.getLayerWidth(i));
                tiledLayerDrawable.setLayerHeight(i, layerDrawable.getLayerHeight(i));
                tiledLayerDrawable.setLayerInsetLeft(i, layerDrawable.getLayerInsetLeft(i));
                tiledLayerDrawable.setLayerInsetRight(i, layerDrawable.getLayerInsetRight(i));
                tiledLayerDrawable.setLayerInsetTop(i, layerDrawable.getLayerInsetTop(i));
                tiledLayerDrawable.setLayerInsetBottom(i, layerDrawable.getLayerInsetBottom(i));
                tiledLayerDrawable.setLayerInsetStart(i, layerDrawable.getLayerInsetStart(i));
                tiledLayerDrawable.setLayerInsetEnd(i, layerDrawable.getLayerInsetEnd(i));
            }
            return tiledLayerDrawable;
        } else if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            Bitmap bitmap = bitmapDrawable.getBitmap();
            if (cachedBitmap == null) {
                cachedBitmap = bitmap;
            }
            // Eight values give an x and y radius of 5 pixels for each of the four corners.
            float[] outerRadii = new float[]{5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f};
            RoundRectShape roundRectShape = new RoundRectShape(outerRadii, null, null);
            ShapeDrawable shapeDrawable = new ShapeDrawable(roundRectShape);
            BitmapShader bitmapShader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP);
            shapeDrawable.getPaint().setShader(bitmapShader);
            shapeDrawable.getPaint().setColorFilter(bitmapDrawable.getPaint().getColorFilter());
            // Gravity 3 is LEFT and orientation 1 is HORIZONTAL, so the fill grows from the left:
            // level 5000 shows the left half.
            return isProgressLayer ? new ClipDrawable(shapeDrawable, 3, 1) : shapeDrawable;
        }
        // Any other drawable type is returned unchanged.
        return drawable;
    }
}

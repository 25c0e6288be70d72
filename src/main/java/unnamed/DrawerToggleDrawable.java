/*
 * Draws the drawer toggle as one stroked path whose bar lengths, angles and rotation are all
 * computed from the current progress. The constructor reads color, stroke width, spin, gap and
 * lengths from the theme once. setProgress, setAlpha and setColorFilter change state and call
 * invalidateSelf so the host redraws. Each draw rebuilds the shared path, then moves the canvas to
 * the icon center and rotates it before stroking.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.LayoutDirection;

import com.lansavio.mobile.R;

/**
 * {@link android.graphics.drawable.Drawable} that morphs between three bars and an arrow while its
 * progress goes from 0 to 1. Use {@link #setProgress} to move between the two states.
 */
public class DrawerToggleDrawable extends Drawable {

    /**
     * About 0.785 radians; the outer bars reach this angle at full progress, and it also sizes
     * triangleEdgeWidth.
     */
    public static final float ARROW_HEAD_ANGLE = (float) Math.toRadians(45);

    public final Paint paint = new Paint();
    /**
     * Reused by every draw, which rewinds it rather than allocating a new Path.
     */
    public final Path path = new Path();
    /**
     * Read once from drawableSize and returned as both intrinsic width and height, so the icon is
     * square.
     */
    public final int size;
    /**
     * Starts at 2, so unless changed the arrow follows the layout direction.
     */
    public int direction = 2;
    /**
     * Holds the rounded arrowHeadLength dimension in pixels, not an angle; draw multiplies it by
     * √2 to get the outer bars' full length.
     */
    public float arrowheadAngle;
    /**
     * Set only when the stroke width changes; it insets the middle bar and pulls the outer bars
     * together.
     */
    public float triangleEdgeWidth;
    /**
     * Holds the rounded barLength dimension, the bar length when the icon shows three bars.
     */
    public float verticalMirrorDistance;
    /**
     * Holds the unrounded arrowShaftLength dimension, the middle bar's arrow length; the stroke
     * width lives in paint.
     */
    public float barThickness;
    public float gapSize;
    public boolean spinEnabled;
    public float progress;

    public DrawerToggleDrawable(Context context) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.MITER);
        paint.setStrokeCap(Paint.Cap.BUTT);
        paint.setAntiAlias(true);
        // Attributes resolve through drawerArrowStyle with the AppCompat base style as fallback;
        // missing values read as 0, except spinBars, which reads as true.
        final TypedArray typedArray = context.getTheme().obtainStyledAttributes(
                null, R.styleable.DrawerArrowToggle,
                R.attr.drawerArrowStyle, R.style.Base_Widget_AppCompat_DrawerArrowToggle);
        final int color = typedArray.getColor(R.styleable.DrawerArrowToggle_color, 0);
        // Each block compares with the paint's default value and invalidates only on a change.
        if (color != paint.getColor()) {
            paint.setColor(color);
            invalidateSelf();
        }
        final float barThickness = typedArray.getDimension(R.styleable.DrawerArrowToggle_thickness, 0);
        if (paint.getStrokeWidth() != barThickness) {
            paint.setStrokeWidth(barThickness);
            // Half the stroke times cos 45°; a 4 px stroke gives 2 × 0.7071 ≈ 1.41 px.
            triangleEdgeWidth = (float) (barThickness / 2 * Math.cos(ARROW_HEAD_ANGLE));
            invalidateSelf();
        }
        final boolean spin = typedArray.getBoolean(R.styleable.DrawerArrowToggle_spinBars, true);
        if (spinEnabled != spin) {
            spinEnabled = spin;
            invalidateSelf();
        }
        final float gapSize = Math.round(typedArray.getDimension(R.styleable.DrawerArrowToggle_gapBetweenBars, 0));
        if (gapSize != this.gapSize) {
            this.gapSize = gapSize;
            invalidateSelf();
        }

        size = typedArray.getDimensionPixelSize(R.styleable.DrawerArrowToggle_drawableSize, 0);
        verticalMirrorDistance = Math.round(typedArray.getDimension(R.styleable.DrawerArrowToggle_barLength, 0));
        arrowheadAngle = Math.round(typedArray.getDimension(R.styleable.DrawerArrowToggle_arrowHeadLength, 0));
        this.barThickness = typedArray.getDimension(R.styleable.DrawerArrowToggle_arrowShaftLength, 0);

        // Recycled only after the last attribute read, since a recycled TypedArray must not be
        // read again.
        typedArray.recycle();
    }

    @Override
    public void draw(final Canvas canvas) {
        final Rect bounds = getBounds();
        final boolean rtl;
        // Direction 2 (the default) follows the layout start, 3 the layout end; 0 and 1 are fixed
        switch (direction) {
            case 2:
            default:
                rtl = getLayoutDirection() == LayoutDirection.RTL;
                break;
            case 3:
                rtl = getLayoutDirection() == LayoutDirection.LTR;
                break;
            case 1:
                rtl = true;
                break;
            case 0:
                rtl = false;
                break;
        }

        // Interpolated widths of the bars
        final float arrowBarSize = (float) Math.sqrt(arrowheadAngle * arrowheadAngle * 2);
        final float middleBarSize = interpolate(verticalMirrorDistance, barThickness, progress);
        final float bottomBarSize = interpolate(verticalMirrorDistance, arrowBarSize, progress);

        // Interpolated inset of the middle bar's ends
        final float transformedMiddleBarSize = Math.round(interpolate(0, triangleEdgeWidth, progress));

        // Interpolate the angle of the arrow between 0 and 45 degrees
        final float arrowAngle = interpolate(0, ARROW_HEAD_ANGLE, progress);

        // Interpolate the rotation of the arrow between 0 and 180 degrees
        final float canvasRotate = interpolate(rtl ? 0 : -180, rtl ? 180 : 0, progress);

        // When arrowAngle is 0, arrowHeight is 0 and the outer bars lie flat; at 45° width and
        // height are equal.
        final float arrowWidth = Math.round(bottomBarSize * Math.cos(arrowAngle));
        final float arrowHeight = Math.round(bottomBarSize * Math.sin(arrowAngle));

        // Build path
        path.rewind();

        // Vertical offset of the outer bars
        final float topBottomArrowSize = interpolate(gapSize + paint.getStrokeWidth(), -triangleEdgeWidth, progress);

        // Draw middle bar
        final float firstLineX = -middleBarSize / 2.0f;

        // The middle bar is centered on x = 0 and shortened by the inset at each end, hence the
        // factor 2 below.
        path.moveTo(firstLineX + transformedMiddleBarSize, 0.0f);
        path.rLineTo(middleBarSize - transformedMiddleBarSize * 2, 0.0f);

        // Outer bars
        path.moveTo(firstLineX, topBottomArrowSize);
        path.rLineTo(arrowWidth, arrowHeight);
        // Mirror of the first outer bar about y = 0: both the offset and the height are negated.
        path.moveTo(firstLineX, -topBottomArrowSize);
        path.rLineTo(arrowWidth, -arrowHeight);
        path.close();
        canvas.save();

        final float barThickness = paint.getStrokeWidth();
        // With height 48, stroke 4 and gap 6, drawableSize is 36 and remaining is 24, so the
        // translate puts y at 6 + 6 + (24 / 4) × 2 = 24, half the height; the integer division
        // snaps this offset to whole pixels.
        final float drawableSize = bounds.height() - 3 * barThickness;
        final int remaining = (int) (drawableSize - 2.0f * gapSize);

        // Draw the whole thing rotated if we are transitioning to the arrow
        canvas.translate(bounds.centerX(), gapSize + barThickness * 1.5f + (int) (remaining / 4) * 2);
        // The LTR sweep runs from -180 to 0; the RTL sweep runs from 0 to 180 and is negated to 0
        // to -180. With spin off, RTL only flips the icon by a fixed 180°.
        if (spinEnabled) {
            final int invert = rtl ? -1 : 1;
            canvas.rotate(canvasRotate * invert);
        } else if (rtl) {
            canvas.rotate(180);
        }

        canvas.drawPath(path, paint);
        // Undoes the translate and rotation so later drawing on this canvas is not shifted.
        canvas.restore();
    }

    @Override
    public int getIntrinsicHeight() {
        return size;
    }

    @Override
    public int getIntrinsicWidth() {
        return size;
    }

    @Override
    public int getOpacity() {
        // Translucent whatever the alpha, because only the strokes are painted and the rest of the
        // bounds stays empty.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setAlpha(final int alpha) {
        if (alpha != paint.getAlpha()) {
            paint.setAlpha(alpha);
            invalidateSelf();
        }
    }

    @Override
    public void setColorFilter(final ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    /**
     * Redraws only on a change; the value is stored as given, not clamped to 0..1.
     */
    public void setProgress(final float progress) {
        if (this.progress != progress) {
            this.progress = progress;
            invalidateSelf();
        }
    }

    /**
     * draw passes the three-bar value as start and the arrow value as end; they are forwarded to
     * AnimationMath.interpolate in the order end, start, amount, start.
     */
    public static float interpolate(final float start, final float end, final float amount) {
        return AnimationMath.interpolate(end, start, amount, start);
    }
}

/*
 * ImageView drawn on a filled oval ShapeDrawable. The fill color is read from the first
 * SwipeRefreshLayout styleable attribute, with a fixed default. The view's animation start and end
 * callbacks are forwarded to an optional listener with the current animation.
 */
package unnamed;

import androidx.core.view.ViewCompat;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.view.animation.Animation;
import android.widget.ImageView;

public class CircleColorView extends ImageView {

    public int circleColor;

    public Animation.AnimationListener animationListener;

    public CircleColorView(Context context) {
        super(context);
        // The elevation is 4 times the display density, so 4 dp in pixels; at density 2.0 that is
        // 8 px.
        float density = getContext().getResources().getDisplayMetrics().density;
        TypedArray themeAttrs = getContext().obtainStyledAttributes(com.lansavio.mobile.R.styleable.SwipeRefreshLayout);
        circleColor = themeAttrs.getColor(0, -328966);
        // The TypedArray is recycled as soon as the color is read, before the drawable is built.
        themeAttrs.recycle();
        ShapeDrawable circle = new ShapeDrawable(new OvalShape());
        ViewCompat.setElevation(this, density * 4.0F);
        circle.getPaint().setColor(circleColor);
        ViewCompat.setBackground(this, circle);
    }

    @Override
    public void onAnimationEnd() {
        super.onAnimationEnd();
        // With no listener set, only the superclass handling runs.
        if (animationListener != null) {
            animationListener.onAnimationEnd(getAnimation());
        }
    }

    @Override
    public void onAnimationStart() {
        super.onAnimationStart();
        if (animationListener != null) {
            animationListener.onAnimationStart(getAnimation());
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void setBackgroundColor(int color) {
        // The color changes only while the background is still a ShapeDrawable. Otherwise the call
        // does nothing: circleColor is kept and the superclass is not called.
        if (getBackground() instanceof ShapeDrawable) {
            ((ShapeDrawable) getBackground()).getPaint().setColor(color);
            circleColor = color;
        }
    }
}

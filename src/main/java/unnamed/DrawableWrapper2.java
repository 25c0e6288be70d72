/*
 * Abstract Drawable base that is also a Drawable.Callback and WrappedDrawable, keeping the wrapped
 * drawable in a public field.
 */
package unnamed;
import androidx.core.graphics.drawable.WrappedDrawable;

import android.graphics.drawable.Drawable;

public abstract class DrawableWrapper2 extends Drawable
        implements Drawable.Callback, WrappedDrawable {
    public Drawable drawable;

    public final void setDrawable(Drawable newDrawable) {
        throw null;
    }
}

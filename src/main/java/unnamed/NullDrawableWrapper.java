/*
 * A DrawableWrapper built with no wrapped drawable, because it passes null upward.
 */
package unnamed;

import android.graphics.drawable.DrawableWrapper;

public final class NullDrawableWrapper extends DrawableWrapper {
    public NullDrawableWrapper() {
        super(null);
    }
}

/*
 * Wraps non-relative corner sizes in AdjustedCornerSize with the stored scale; RelativeCornerSize
 * values pass through unchanged.
 */
package unnamed;
import com.google.android.material.shape.RelativeCornerSize;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.MaterialShapeDrawable;

public class ScaledTransformer {
    public final float scale;

    public ScaledTransformer(MaterialShapeDrawable drawable, float scale) {
        this.scale = scale;
    }

    public CornerSize wrap(CornerSize corner) {
        return !(corner instanceof RelativeCornerSize) ? new AdjustedCornerSize(this.scale, corner) : corner;
    }
}

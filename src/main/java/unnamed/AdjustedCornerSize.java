/*
 * Wraps a Material CornerSize and shifts the radius it computes by a fixed amount, clamping the
 * result at zero. Nested wrappers are folded together at construction, so the delegate is never
 * itself an AdjustedCornerSize, and equality compares the flattened delegate and the summed
 * adjustment.
 */
package unnamed;
import com.google.android.material.shape.CornerSize;

import android.graphics.RectF;

import java.util.Arrays;

public final class AdjustedCornerSize implements CornerSize {
    public final CornerSize delegate;
    public final float adjustment;

    public AdjustedCornerSize(float adjustment, CornerSize cornerSize) {
        // Flattens chains: wrapping an adjustment of 2 around a wrapper with adjustment 3 yields
        // one wrapper with adjustment 5 and the innermost delegate.
        while(cornerSize instanceof AdjustedCornerSize) {
            adjustment += ((AdjustedCornerSize)cornerSize).adjustment;
            cornerSize = ((AdjustedCornerSize)cornerSize).delegate;
        }

        this.delegate = cornerSize;
        this.adjustment = adjustment;
    }

    @Override
    public float getCornerSize(RectF bounds) {
        // A delegate radius of 4 with an adjustment of -6 gives 0, not -2.
        return Math.max(0f, this.delegate.getCornerSize(bounds) + this.adjustment);
    }

    @Override
    public boolean equals(Object object) {
        if(this == object) {
            return true;
        }

        if(object instanceof AdjustedCornerSize && this.delegate.equals(((AdjustedCornerSize)object).delegate) && this.adjustment == ((AdjustedCornerSize)object).adjustment) {
            return true;
        }

        return false;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{this.delegate, this.adjustment});
    }
}

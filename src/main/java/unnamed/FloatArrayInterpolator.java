/*
 * Piecewise-linear interpolator over evenly spaced samples. For n samples, sample i sits at input
 * i / (n - 1).
 */
package unnamed;

import android.view.animation.Interpolator;

public abstract class FloatArrayInterpolator implements Interpolator {
    public final float[] values;
    public final float step;

    public FloatArrayInterpolator(float[] values) {
        this.values = values;
        // The gap between neighbouring samples in input space. With 5 values it is 0.25. At least
        // two values are needed for a valid segment index.
        this.step = 1.0f / (values.length - 1);
    }

    @Override
    public float getInterpolation(float input) {
        if (input >= 1.0f) {
            return 1.0f;
        }

        if (input <= 0.0f) {
            return 0.0f;
        }

        // Segment index, clamped to n - 2 so that min + 1 stays in range. Example with 5 values
        // and input 0.6: (int)(4 × 0.6) = 2, and min(2, 3) = 2.
        int min = Math.min((int) ((this.values.length - 1) * input), this.values.length - 2);
        float step = this.step;
        // Fraction within the segment. Continuing the example: (0.6 − 2 × 0.25) / 0.25 = 0.4.
        // values[3] and values[2] are passed to lerp with this fraction.
        return AnimationMath.lerp(this.values[min + 1], this.values[min], (input - min * step) / step, this.values[min]);
    }
}

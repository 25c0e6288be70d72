/*
 * Shared TimeInterpolator instances plus small float and int interpolation helpers for animation
 * values.
 */
package unnamed;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

import android.animation.TimeInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

public abstract class Interpolators {
   /**
    * Each interpolator is created once and shared by all callers.
    */
   public static final TimeInterpolator LINEAR = new LinearInterpolator();
   public static final TimeInterpolator FAST_OUT_SLOW_IN = new FastOutSlowInInterpolator();
   public static final TimeInterpolator FAST_OUT_LINEAR_IN = new FastOutLinearInInterpolator();
   public static final TimeInterpolator LINEAR_OUT_SLOW_IN = new LinearOutSlowInInterpolator();
   public static final TimeInterpolator DECELERATE = new DecelerateInterpolator();

   // Clamps to the start or end value outside [startFraction, endFraction], interpolates inside it.
   public static float lerpInRange(float startValue, float endValue, float startFraction, float endFraction, float fraction) {
      float value;
      if (fraction < startFraction) {
         value = startValue;
      } else if (fraction > endFraction) {
         value = endValue;
      } else {
         // The fraction is first rescaled to 0..1 across the range: values 0 to 10 over 0.2..0.6
         // with fraction 0.4 give (0.4 - 0.2) / 0.4 = 0.5, so 5.
         value = lerp(startValue, endValue, (fraction - startFraction) / (endFraction - startFraction));
      }

      return value;
   }

   public static int lerpInt(int startValue, int endValue, float fraction) {
      // Rounds the scaled difference before adding the start: 10 to 20 at 0.25 gives round(2.5) =
      // 3, so 13.
      return Math.round(fraction * (endValue - startValue)) + startValue;
   }

   public static float lerp(float startValue, float endValue, float fraction) {
      // Delegates to AnimationMath.lerp, which takes its arguments in this order.
      return AnimationMath.lerp(endValue, startValue, fraction, startValue);
   }
}

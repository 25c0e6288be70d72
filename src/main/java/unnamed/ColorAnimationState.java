/*
 * Holds an array of colors together with a ValueAnimator. Both references are fixed at
 * construction, and the array is kept as passed, not copied.
 */
package unnamed;

import android.animation.ValueAnimator;

public class ColorAnimationState {
   public final ValueAnimator animator;
   public final int[] colors;

   public ColorAnimationState(int[] colors, ValueAnimator animator) {
      this.colors = colors;
      this.animator = animator;
   }
}

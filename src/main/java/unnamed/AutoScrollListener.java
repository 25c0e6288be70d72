/*
 * Drives edge auto-scrolling of a ListView from touch events. onTouch turns each touch position
 * into per-axis target velocities on the shared ScrollState through computeVelocity,
 * interpolateDelta and computeEdgeRatio. When the y velocity is nonzero and the list can still
 * move that way, startScrolling runs or posts a ScrollRunnable. Release or cancel goes to
 * updateScroller, which records the ramp-down point. The active, stopped and scheduled flags carry
 * state between these calls.
 */
package unnamed;

import android.content.res.Resources;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.ListView;

import java.util.Objects;
import java.util.WeakHashMap;

public class AutoScrollListener implements View.OnTouchListener {
   public static final int TAP_TIMEOUT = ViewConfiguration.getTapTimeout();
   public Runnable postedRunnable;
   public boolean scheduled;
   public boolean active;
   public boolean pressed;
   public boolean stopped;
   public boolean enabled;
   public final ScrollState scroller = new ScrollState();
   public final Interpolator interpolator = new AccelerateInterpolator();
   /**
    * Per-axis arrays here are indexed 0 for x and 1 for y, the axis numbers onTouch passes to
    * computeVelocity.
    */
   public float[] edgeRatio = new float[]{0.0F, 0.0F};
   public float[] maxRatio = new float[]{Float.MAX_VALUE, Float.MAX_VALUE};
   public float[] accelerationRate = new float[]{0.0F, 0.0F};
   public float[] minVelocity = new float[]{0.0F, 0.0F};
   public float[] maxVelocity = new float[]{Float.MAX_VALUE, Float.MAX_VALUE};
   public final View view;
   public int delayMillis;
   public final ListView listView;
   public int edgeType;

   public AutoScrollListener(ListView listView) {
      this.view = listView;
      // Velocity limits are scaled by density, rounded half-up, then divided by 1000: at density
      // 2, 1575 becomes 3150 so 3.15, and 315 becomes 630 so 0.63.
      float density = Resources.getSystem().getDisplayMetrics().density;
      float[] values = this.maxVelocity;
      float scaled = (float)((int)(1575.0F * density + 0.5F));
      values[1] = scaled / 1000.0F;
      values[0] = scaled / 1000.0F;
      values = this.minVelocity;
      scaled = (float)((int)(315.0F * density + 0.5F));
      values[1] = scaled / 1000.0F;
      values[0] = scaled / 1000.0F;
      this.edgeType = 1;
      values = this.maxRatio;
      values[0] = Float.MAX_VALUE;
      values[1] = Float.MAX_VALUE;
      values = this.edgeRatio;
      values[0] = 0.2F;
      values[1] = 0.2F;
      values = this.accelerationRate;
      values[0] = 0.001F;
      values[1] = 0.001F;
      this.delayMillis = TAP_TIMEOUT;
      this.scroller.rampUpDuration = 500;
      this.scroller.rampDownDuration = 500;
      this.listView = listView;
   }

   /**
    * Multiplies the edge intensity from interpolateDelta by accelerationRate times targetSize and
    * clamps the magnitude to [minVelocity, maxVelocity], keeping the sign; a zero intensity
    * returns 0 with no minimum applied. Example: -0.5625 at rate 0.001 and targetSize 1000 gives
    * 0.5625, raised to 0.63 at density 2, so -0.63 is returned.
    */
   public final float computeVelocity(int axis, float coordinate, float size, float targetSize) {
      float ratio = this.interpolateDelta(this.edgeRatio[axis], size, this.maxRatio[axis], coordinate);
      float velocity = 0.0F;
      if(ratio != 0.0F) {
         float acceleration = this.accelerationRate[axis];
         float min = this.minVelocity[axis];
         float max = this.maxVelocity[axis];
         float scale = acceleration * targetSize;
         if(ratio > 0.0F) {
            velocity = clamp(ratio * scale, min, max);
         } else {
            velocity = -clamp(-ratio * scale, min, max);
         }
      }

      return velocity;
   }

   /**
    * Depth of a distance inside an edge of width edgeSize, 0 when edgeSize is 0. Types 0 and 1
    * give 1 - distance/edgeSize for a distance in [0, edgeSize), so 10 of 40 gives 0.75; a
    * negative distance gives 1 only with type 1 and stopped set. Type 2 gives -distance/edgeSize
    * for negative distances, so -80 of 40 gives 2; any other type gives 0.
    */
   public final float computeEdgeRatio(float distance, float edgeSize) {
      float result = 0.0F;
      if(edgeSize == 0.0F) {
         return result;
      } else {
         int type = this.edgeType;
         if(type != 0 && type != 1) {
            if(type == 2 && distance < 0.0F) {
               result = distance / -edgeSize;
            }
         } else if(distance < edgeSize) {
            if(distance >= 0.0F) {
               result = 1.0F - distance / edgeSize;
            } else if(this.stopped && type == 1) {
               result = 1.0F;
            }
         }

         return result;
      }
   }

   /**
    * Subtracts the leading-edge depth from the trailing-edge depth, shapes the difference with the
    * accelerate curve keeping its sign, and clamps to [-1, 1]. Example: size 1000 and ratio 0.2
    * give a 200 edge; coordinate 50 gives leading 0.75, trailing 0, delta -0.75, which the default
    * curve squares to -0.5625.
    */
   public final float interpolateDelta(float ratio, float size, float maxEdge, float coordinate) {
      float edgeSize = clamp(ratio * size, 0.0F, maxEdge);
      float leading = this.computeEdgeRatio(coordinate, edgeSize);
      float delta = this.computeEdgeRatio(size - coordinate, edgeSize) - leading;
      float value;
      if(delta < 0.0F) {
         value = -this.interpolator.getInterpolation(-delta);
      } else {
         if(!(delta > 0.0F)) {
            return 0.0F;
         }

         value = this.interpolator.getInterpolation(delta);
      }

      return clamp(value, -1.0F, 1.0F);
   }

   /**
    * With active set, only clears stopped; otherwise stores on the scroller the time since
    * startTime clamped to [0, rampDownDuration], plus getValueAt(now) and now as the stop point.
    */
   public final void updateScroller() {
      if(this.active) {
         this.stopped = false;
      } else {
         ScrollState state = this.scroller;
         Objects.requireNonNull(state);
         long now = AnimationUtils.currentAnimationTimeMillis();
         int elapsed = (int)(now - state.startTime);
         int rampDown = state.rampDownDuration;
         if(elapsed > rampDown) {
            elapsed = rampDown;
         } else if(elapsed < 0) {
            elapsed = 0;
         }

         state.effectiveRampDown = elapsed;
         state.stopValue = state.getValueAt(now);
         state.stopTime = now;
      }

   }

   public boolean canScrollList() {
      ScrollState state = this.scroller;
      float velocityY = state.targetVelocityY;
      // A zero velocity makes 0/0 NaN, which casts to int 0, so no direction and no scroll is
      // reported.
      int direction = (int)(velocityY / Math.abs(velocityY));
      Math.abs(state.targetVelocityX);
      if(direction != 0) {
         ListView list = this.listView;
         int count = list.getCount();
         boolean canScroll;
         if(count != 0) {
            int childCount = list.getChildCount();
            int firstVisiblePosition = list.getFirstVisiblePosition();
            // Downward needs items past the visible ones or a last child reaching below the list's
            // height; upward needs items before the first visible one or a first child whose top
            // is above 0.
            if(direction > 0) {
               canScroll = firstVisiblePosition + childCount < count
                     || list.getChildAt(childCount - 1).getBottom() > list.getHeight();
            } else {
               canScroll = direction < 0 && (firstVisiblePosition > 0 || list.getChildAt(0).getTop() < 0);
            }
         } else {
            canScroll = false;
         }

         if(canScroll) {
            return true;
         }
      }

      return false;
   }

   /**
    * Sets active and stopped. If not yet scheduled and delayMillis is positive, the runnable is
    * posted on the animation timeline after that delay; otherwise it runs at once. Either way
    * scheduled ends true, so later calls run immediately.
    */
   public final void startScrolling() {
      if(this.postedRunnable == null) {
         this.postedRunnable = new ScrollRunnable(this);
      }

      this.stopped = true;
      this.active = true;
      if(!this.scheduled) {
         int delay = this.delayMillis;
         if(delay > 0) {
            View target = this.view;
            Runnable runnable = this.postedRunnable;
            WeakHashMap views = ViewFinder.viewMap;
            LayoutUtils.postOnAnimationDelayed(target, runnable, (long)delay);
            this.scheduled = true;
            return;
         }
      }

      this.postedRunnable.run();
      this.scheduled = true;
   }

   @Override
   public boolean onTouch(View touched, MotionEvent event) {
      // Ignored unless enabled; returning false leaves the event to the list's own touch handling.
      if(this.enabled) {
         switch(event.getActionMasked()) {
         // ACTION_DOWN clears scheduled and falls through to the ACTION_MOVE code, so the first
         // touch also sets target velocities.
         case 0:
            this.pressed = true;
            this.scheduled = false;
         case 2:
            float velocityX = this.computeVelocity(0, event.getX(), (float)touched.getWidth(), (float)this.view.getWidth());
            float velocityY = this.computeVelocity(1, event.getY(), (float)touched.getHeight(), (float)this.view.getHeight());
            ScrollState state = this.scroller;
            state.targetVelocityX = velocityX;
            state.targetVelocityY = velocityY;
            // startScrolling sets stopped, so later moves in the same gesture only update the
            // velocities.
            if(!this.stopped && this.canScrollList()) {
               this.startScrolling();
            }
            break;
         case 1:
         case 3:
            this.updateScroller();
            break;
         default:
            break;
         }
      }

      return false;
   }

   public static float clamp(float value, float min, float max) {
      if(value > max) {
         value = max;
      } else if(value < min) {
         value = min;
      }

      return value;
   }
}

package unnamed;

import android.view.animation.AnimationUtils;

/** Stands for the private ClampedScroller of androidx.core's AutoScrollHelper: the target velocities of an edge auto-scroll and how far its speed has ramped up or down. */
public class ScrollState {
    public int rampUpDuration;
    public int rampDownDuration;
    public float targetVelocityX;
    public float targetVelocityY;
    public long startTime = Long.MIN_VALUE;
    public long stopTime = -1;
    public long lastDeltaTime;
    public float stopValue;
    public int effectiveRampDown;
    public int deltaX;
    public int deltaY;

    /** Starts ramping up from now. */
    public void start() {
        startTime = AnimationUtils.currentAnimationTimeMillis();
        stopTime = -1;
        lastDeltaTime = startTime;
        stopValue = 0;
        deltaX = 0;
        deltaY = 0;
    }

    /** Whether a ramp-down has run to its end. */
    public boolean isFinished() {
        return stopTime > 0 && AnimationUtils.currentAnimationTimeMillis() > stopTime + effectiveRampDown;
    }

    /** The speed factor (0 to 1) at the given time: rising over rampUpDuration, then falling from stopValue to 0 after a stop. */
    public float getValueAt(long now) {
        if (now < startTime) {
            return 0;
        }
        if (stopTime < 0 || now < stopTime) {
            return rampUpDuration <= 0 ? 1 : clamp((now - startTime) / (float) rampUpDuration);
        }
        if (effectiveRampDown <= 0) {
            return 0;
        }
        return stopValue * (1 - clamp((now - stopTime) / (float) effectiveRampDown));
    }

    /** Works out the pixels to scroll since the last call from the target velocities (px per ms) and the ramp. */
    public void computeScrollDelta() {
        long now = AnimationUtils.currentAnimationTimeMillis();
        float value = getValueAt(now);
        long elapsed = now - lastDeltaTime;
        lastDeltaTime = now;
        deltaX = (int) (elapsed * value * targetVelocityX);
        deltaY = (int) (elapsed * value * targetVelocityY);
    }

    private static float clamp(float value) {
        return value < 0 ? 0 : (value > 1 ? 1 : value);
    }
}

/*
 * Decides which frame rate to report to the output surface and sends it through
 * Surface.setFrameRate on API 30 and above. updateFrameRate picks a candidate rate from the frame
 * tracker's current segment or, while the tracker is not ready, from playbackSpeed, and ignores
 * changes that are too small or come too early. applyFrameRate then scales the chosen rate by
 * frameRateDisplayRatio and calls the surface only when the value differs from the last one sent.
 * Without a surface, or below API 30, each of these calls returns at once.
 */
package unnamed;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.view.Surface;
import android.view.WindowManager;

/**
 * Sets the output surface's frame rate from the frame rate of the video being played.
 */
public final class VideoFrameReleaseHelper {

    /**
     * Display or window manager listener picked in the constructor, or null when the context is
     * null or neither service is available.
     */
    public final Listener3 frameRateEstimator;
    /**
     * Set only when a listener exists, so the two are null together.
     */
    public final FrameSampler changeStrategy;
    public final FrameRateTracker displayModeTracker;

    public long frameIndex;
    public Surface surface;
    public float playbackSpeed;
    /**
     * Currently chosen rate; -1 means no rate is known, which applyFrameRate turns into 0.
     */
    public float frameRate;
    public float frameRateDisplayRatio;
    /**
     * Last rate sent to the surface, with 0 meaning cleared; it is compared against to skip
     * repeated calls.
     */
    public float surfaceFrameRate;
    public long joiningTimeMs;
    public long videoStartTimeUs;
    public long lastFramePresentationTimeUs;
    public long lastReleaseUnadjustedTimeNs;
    public long lastPresentationTimeUs;
    public long lastAdjustedReleaseTimeNs;
    /**
     * When false, applyFrameRate sends 0 whatever the chosen rate.
     */
    public boolean enabled;

    public VideoFrameReleaseHelper(Context context) {
        Listener3 frameRateEstimator;
        if (context != null) {
            Context applicationContext = context.getApplicationContext();
            DisplayManager displayManager;
            // DisplayManager needs API 17, so older versions go straight to the window manager.
            if (MediaUtil.sdkInt >= 17
                    && (displayManager = (DisplayManager) applicationContext.getSystemService("display")) != null) {
                frameRateEstimator = new DisplayManagerListener(displayManager);
            } else {
                frameRateEstimator = null;
            }
            if (frameRateEstimator == null) {
                // Fall back to the window manager when no display manager is available.
                WindowManager windowManager = (WindowManager) applicationContext.getSystemService("window");
                if (windowManager != null) {
                    frameRateEstimator = new WindowManagerListener(windowManager);
                } else {
                    frameRateEstimator = null;
                }
            }
        } else {
            frameRateEstimator = null;
        }
        this.frameRateEstimator = frameRateEstimator;
        changeStrategy =
                frameRateEstimator != null ? FrameSampler.INSTANCE : null;
        displayModeTracker = new FrameRateTracker();
        // Long.MIN_VALUE + 1, the same value updateFrameRate uses when no segment duration is
        // available.
        joiningTimeMs = -9223372036854775807L;
        videoStartTimeUs = -9223372036854775807L;
        frameIndex = 0;
        // -1 makes updateFrameRate's fallback candidate mean no rate until a real speed is set.
        playbackSpeed = -1f;
        frameRateDisplayRatio = 1f;
    }

    public static void setSurfaceFrameRate(Surface surface, float frameRate) {
        // A rate of 0 uses the default compatibility, which clears any preferred rate; other rates
        // declare a fixed-source video rate.
        int compatibility =
                frameRate == 0f
                        ? Surface.FRAME_RATE_COMPATIBILITY_DEFAULT
                        : Surface.FRAME_RATE_COMPATIBILITY_FIXED_SOURCE;
        try {
            surface.setFrameRate(frameRate, compatibility);
        } catch (IllegalStateException e) {
            LogUtil.logError("VideoFrameReleaseHelper", "Failed to call Surface.setFrameRate", e);
        }
    }
    /** Clears {@linkplain Surface#setFrameRate(float, int) any frame rate previously set} by the helper. */
    public void clearSurfaceFrameRate() {
        if (MediaUtil.sdkInt < 30 || surface == null || surfaceFrameRate == 0f) {
            return;
        }
        // The field is zeroed first, so a later applyFrameRate with a computed 0 and no force sees
        // no change and skips the call.
        surfaceFrameRate = 0f;
        setSurfaceFrameRate(surface, /* frameRate= */ 0f);
    }

    public void reset() {
        lastPresentationTimeUs = 0;
        lastFramePresentationTimeUs = -1;
        lastReleaseUnadjustedTimeNs = -1;
    }
    public void updateFrameRate() {
        if (MediaUtil.sdkInt < 30 || surface == null) {
            return;
        }
        float candidateFrameRate;
        if (displayModeTracker.isReady()) {
            if (displayModeTracker.isReady()) {
                // Frames per second from the average frame duration in nanoseconds.
                FrameSegment segment = displayModeTracker.currentSegment;
                long frameCount = segment.frameCount;
                // Example: a segment of 1,000,000,000 ns over 30 frames gives 33,333,333 ns per
                // frame by long division, which is about 30.0 fps.
                candidateFrameRate = (float) (1E9 / (frameCount != 0L ? segment.durationNs / frameCount : 0L));
            } else {
                candidateFrameRate = -1f;
            }
        } else {
            candidateFrameRate = playbackSpeed;
        }
        if (candidateFrameRate == frameRate) {
            // The frame rate hasn't changed.
            return;
        }
        boolean shouldConsiderCandidateFrameRate = true;
        // Example with a current rate of 30 and a candidate of 30.5: under five seconds the 1 fps
        // threshold rejects the change, and from five seconds on the 0.02 threshold accepts it.
        if (candidateFrameRate != -1f && frameRate != -1f) {
            // Both rates are set: only apply a change that is large enough. Once at least five seconds
            // of matching frames were seen, a much smaller change is enough.
            boolean hasLongConsistentFrameRateFeedback;
            if (displayModeTracker.isReady()) {
                hasLongConsistentFrameRateFeedback =
                        (displayModeTracker.isReady()
                                ? displayModeTracker.currentSegment.durationNs
                                : -9223372036854775807L)
                                >= 5000000000L;
            } else {
                hasLongConsistentFrameRateFeedback = false;
            }
            float minimumChangeApplicationThreshold =
                    hasLongConsistentFrameRateFeedback ? 0.02f : 1f;
            shouldConsiderCandidateFrameRate =
                    Math.abs(candidateFrameRate - frameRate) >= minimumChangeApplicationThreshold;
        } else if (candidateFrameRate == -1f && displayModeTracker.sampleCount < 30) {
            // Keep the current rate until enough frames were seen without a frame rate.
            shouldConsiderCandidateFrameRate = false;
        }

        if (shouldConsiderCandidateFrameRate) {
            frameRate = candidateFrameRate;
            applyFrameRate(/* forceUpdate= */ false);
        }
    }

    public void applyFrameRate(boolean forceUpdate) {
        if (MediaUtil.sdkInt < 30 || surface == null) {
            return;
        }
        float surfaceFrameRate = 0f;
        if (enabled && frameRate != -1f) {
            // Example: 30 fps with a ratio of 1 sends 30; when disabled or when the rate is
            // unknown, 0 is sent instead.
            surfaceFrameRate = frameRate * frameRateDisplayRatio;
        }
        // forceUpdate resends even an unchanged value.
        if (!forceUpdate && this.surfaceFrameRate == surfaceFrameRate) {
            // The frame rate hasn't changed.
            return;
        }
        this.surfaceFrameRate = surfaceFrameRate;
        setSurfaceFrameRate(surface, surfaceFrameRate);
    }
}

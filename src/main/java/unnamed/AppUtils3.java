/*
 * Static helpers with no shared state: choosing a corner treatment by kind, building a default
 * GraphQlManager, fetching the FirebaseMessaging instance, pushing elevation values into a view's
 * MaterialShapeDrawable, and packing a count plus a TimeUnit into the raw duration long described
 * below. The two elevation helpers redraw the shape only when a stored value changes.
 * toNanosDuration handles units up to seconds itself and passes larger units to
 * toSaturatedDuration, which chooses between a nanosecond form and a clamped millisecond form.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

abstract public class AppUtils3 {
    /**
     * Kind 1 yields an ArcShape; 0 and every other value, including negatives, fall back to
     * CutCornerTreatment.
     */
    public static CornerTreatment createByKind(int kind) {
        if (kind != 0) {
            return kind == 1 ? new ArcShape() : new CutCornerTreatment();
        } else {
            return new CutCornerTreatment();
        }
    }

    public static GraphQlManager createDefault() {
        return new GraphQlManager(0);
    }

    public static final FirebaseMessaging getMessaging(MessagingSource $this$messaging) {
        com.google.firebase.messaging.e staticState = FirebaseMessaging.a_3;
        FirebaseMessaging instance;
        // getInstance runs while the FirebaseMessaging class lock is held, and the result is then
        // checked so that a null instance throws instead of being returned.
        synchronized (FirebaseMessaging.class) {
            instance = FirebaseMessaging.getInstance(FirebaseApp.getInstance());
        }
        Intrinsics.checkNotNullExpressionValue(instance, "FirebaseMessaging.getInstance()");
        return instance;
    }

    public static void setDrawableElevation(View view, float elevation) {
        Drawable background = view.getBackground();
        // Backgrounds that are not a MaterialShapeDrawable are left alone, and the shape is
        // invalidated only when the elevation differs, so repeated calls with the same value cause
        // no redraw.
        if (background instanceof MaterialShapeDrawable) {
            MaterialShapeDrawable materialShapeDrawable = (MaterialShapeDrawable) background;
            if (materialShapeDrawable.drawableState.elevation != elevation) {
                materialShapeDrawable.drawableState.elevation = elevation;
                materialShapeDrawable.invalidateShape();
            }
        }

    }

    public static void syncElevation(View view, MaterialShapeDrawable materialShapeDrawable) {
        ElevationOverlay overlay = materialShapeDrawable.drawableState.elevationOverlay;
        // Without an enabled elevation overlay nothing is read or stored; otherwise the view's
        // current elevation is copied into viewElevation, and the shape is redrawn only when that
        // value changes.
        if (overlay != null && overlay.enabled) {
            float elevation = ElevationUtils.getElevation(view);
            if (materialShapeDrawable.drawableState.viewElevation != elevation) {
                materialShapeDrawable.drawableState.viewElevation = elevation;
                materialShapeDrawable.invalidateShape();
            }
        }

    }

    // Raw durations are stored shifted left by one; the low bit is set when the value is in milliseconds.
    public static final long toNanosDuration(int $this$toDuration, TimeUnit unit) {
        Intrinsics.checkNotNullParameter(unit, "unit");
        // NANOSECONDS through SECONDS are converted straight to nanoseconds and shifted, which
        // leaves the low bit 0; MINUTES, HOURS and DAYS take the range-checked path.
        if (unit.compareTo(TimeUnit.SECONDS) <= 0) {
            long normalized = CoroutineScopeRunner.convertDuration((long) $this$toDuration, unit, TimeUnit.NANOSECONDS) << 1;
            RawDuration.check(normalized);
            return normalized;
        } else {
            return toSaturatedDuration((long) $this$toDuration, unit);
        }
    }

    public static final long toSaturatedDuration(long $this$toDuration, TimeUnit unit) {
        Intrinsics.checkNotNullParameter(unit, "unit");
        // maxNanos is the nanosecond limit expressed in the caller's unit, about 53,375 for DAYS.
        // Values within plus or minus that limit keep nanosecond precision.
        long maxNanos = CoroutineScopeRunner.convertDuration(4611686018426999999L, TimeUnit.NANOSECONDS, unit);
        if (-maxNanos <= $this$toDuration && maxNanos >= $this$toDuration) {
            long nanos = CoroutineScopeRunner.convertDuration($this$toDuration, unit, TimeUnit.NANOSECONDS) << 1;
            RawDuration.check(nanos);
            return nanos;
        } else {
            Intrinsics.checkNotNullParameter(TimeUnit.MILLISECONDS, "targetUnit");
            // Out-of-range values switch to milliseconds, clamped to plus or minus 2^62 - 1 so the
            // shift cannot overflow, and the added 1 marks the millisecond form. For example,
            // 100,000 days is 8,640,000,000,000 ms, stored as 17,280,000,000,001.
            long millis = (RangeUtils.clamp(TimeUnit.MILLISECONDS.convert($this$toDuration, unit), -4611686018427387903L, 4611686018427387903L) << 1) + 1L;
            RawDuration.check(millis);
            return millis;
        }
    }
}

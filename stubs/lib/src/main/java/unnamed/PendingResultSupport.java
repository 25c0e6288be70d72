package unnamed;

import com.google.android.gms.common.api.internal.BasePendingResult;

/**
 * Stands for the call that PendingResultMap makes on each pending BasePendingResult it fails. The
 * decompiled caller lost the Status argument and throws right after the call, so this only takes
 * the key as the pending result it must be.
 */
public final class PendingResultSupport {
    private PendingResultSupport() {
    }

    public static void forceFailure(Object pendingResult) {
        BasePendingResult<?> result = (BasePendingResult<?>) pendingResult;
    }
}

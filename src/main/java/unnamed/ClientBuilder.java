package unnamed;

import android.content.Context;
import android.os.Looper;

import androidx.annotation.RecentlyNonNull;

public abstract class ClientBuilder {
    /**
     * Throws UnsupportedOperationException unless a subclass overrides it.
     */
    @RecentlyNonNull
    public StatusReporter buildClient(@RecentlyNonNull Context context, @RecentlyNonNull Looper looper, @RecentlyNonNull com.google.android.gms.common.internal.c settings, @RecentlyNonNull Object options, @RecentlyNonNull ClientCallbacks callbacks, @RecentlyNonNull ClientFailureListener failureListener) {
        throw new UnsupportedOperationException("buildClient must be implemented");
    }

    /**
     * Forwards to buildClient, so a subclass that overrides only buildClient also serves legacy
     * callers.
     */
    @Deprecated
    @RecentlyNonNull
    public StatusReporter buildClientLegacy(@RecentlyNonNull Context context, @RecentlyNonNull Looper looper, @RecentlyNonNull com.google.android.gms.common.internal.c settings, @RecentlyNonNull Object options, @RecentlyNonNull LegacyClientCallbacks callbacks, @RecentlyNonNull LegacyClientFailureListener failureListener) {
        return buildClient(context, looper, settings, options, callbacks, failureListener);
    }
}

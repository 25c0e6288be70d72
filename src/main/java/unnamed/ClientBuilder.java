/*
 * Base for builders that create a StatusReporter client from a context, a looper, client settings,
 * options and callback objects.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import androidx.annotation.RecentlyNonNull;
import com.google.android.gms.common.internal.ClientSettings;

public abstract class ClientBuilder {
    @RecentlyNonNull
    public StatusReporter buildClient(@RecentlyNonNull Context context, @RecentlyNonNull Looper looper, @RecentlyNonNull ClientSettings settings, @RecentlyNonNull Object options, @RecentlyNonNull BaseContract callbacks, @RecentlyNonNull LegacyBase failureListener) {
        // Subclasses have to override this, because the default throws
        // UnsupportedOperationException.
        throw new UnsupportedOperationException("buildClient must be implemented");
    }

    @Deprecated
    @RecentlyNonNull
    public StatusReporter buildClientLegacy(@RecentlyNonNull Context context, @RecentlyNonNull Looper looper, @RecentlyNonNull ClientSettings settings, @RecentlyNonNull Object options, @RecentlyNonNull LegacyContract callbacks, @RecentlyNonNull LegacyMarker failureListener) {
        // The legacy form passes its legacy callback and listener straight to buildClient, so a
        // subclass that overrides only buildClient also serves legacy callers.
        return buildClient(context, looper, settings, options, callbacks, failureListener);
    }
}

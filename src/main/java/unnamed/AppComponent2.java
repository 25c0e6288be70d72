/*
 * Declares accessors for a preference store, an image loader, a network client, a Context and the
 * object returned by getAnalytics.
 */
package unnamed;

import android.content.Context;

public interface AppComponent2 {
    PreferenceStore getPreferences();

    PictureLoader getImageLoader();

    ChildNode getNetworkClient();

    Context getContext();

    com.google.android.gms.measurement.internal.b getAnalytics();
}

/*
 * A two-way pending request whose result is the nested "data" bundle of the response.
 */
package unnamed;

import android.os.Bundle;

public final class BundleResultCallback extends PendingRequest {
    public BundleResultCallback(int n, Bundle bundle) {
        super(n, 1, bundle);
    }

    @Override
    public final void handleResponse(Bundle object) {
        // When "data" is missing or null, Bundle.EMPTY is used, so finish never receives null.
        object = (object = object.getBundle("data")) == null ? Bundle.EMPTY : object;
        finish((Bundle) object);
    }

    @Override
    public final boolean isOneWay() {
        return false;
    }
}

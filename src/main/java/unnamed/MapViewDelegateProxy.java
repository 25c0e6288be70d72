/*
 * Remote proxy bound to the given binder under the map view delegate interface descriptor.
 */
package unnamed;

import android.os.IBinder;

public final class MapViewDelegateProxy extends RemoteProxy {
    public MapViewDelegateProxy(final IBinder binder) {
        super(binder, "com.google.android.gms.maps.internal.IMapViewDelegate", 2);
    }
}

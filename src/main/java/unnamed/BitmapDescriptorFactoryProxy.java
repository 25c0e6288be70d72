/*
 * Binder proxy that passes its IBinder, the maps bitmap descriptor factory interface name and the
 * value 2 to BaseBinderProxy.
 */
package unnamed;

import android.os.IBinder;

public final class BitmapDescriptorFactoryProxy extends BaseBinderProxy implements BitmapDescriptorFactoryDelegate {
    public BitmapDescriptorFactoryProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate", 2);
    }
}

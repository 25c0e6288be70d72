/*
 * Converts an IBinder into an IMarkerDelegate for one fixed interface descriptor.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public abstract class IMarkerDelegateStub extends BaseBinderStub implements IMarkerDelegate {
    public static IMarkerDelegate asInterface(IBinder obj) {
        if (obj == null) {
            return null;
        }
        IInterface queryLocalInterface = obj.queryLocalInterface("com.google.android.gms.maps.model.internal.IMarkerDelegate");
        // A binder in the same process hands back its local object directly; a remote one is
        // wrapped in a proxy, and null stays null.
        if (queryLocalInterface instanceof IMarkerDelegate) {
            return (IMarkerDelegate) queryLocalInterface;
        }
        return new IMarkerDelegateProxy(obj);
    }

    protected IMarkerDelegateStub() {
        super(null);
    }
}

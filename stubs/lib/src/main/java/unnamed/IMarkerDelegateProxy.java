package unnamed;

import android.os.IBinder;

/**
 * Stands for the Maps library's obfuscated IMarkerDelegate proxy, which IMarkerDelegateStub makes
 * for a remote binder.
 */
public final class IMarkerDelegateProxy extends BaseBinderProxy implements IMarkerDelegate {
    public IMarkerDelegateProxy(IBinder remote) {
        super(remote, "com.google.android.gms.maps.model.internal.IMarkerDelegate", 2);
    }
}

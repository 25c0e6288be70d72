/*
 * Binder proxy for the install-referrer service, passing its interface descriptor and 3 to the
 * base proxy.
 */
package unnamed;

import android.os.IBinder;

public final class InstallReferrerService extends BaseBinderProxy implements InstallReferrerApi {
    public InstallReferrerService(IBinder iBinder) {
        super(iBinder, "com.google.android.finsky.externalreferrer.IGetInstallReferrerService", 3);
    }
}

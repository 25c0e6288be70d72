package unnamed;

import android.os.IInterface;

/**
 * Stands for the install-referrer library's IGetInstallReferrerService remote interface, which
 * InstallReferrerService implements; it calls none of its methods here.
 */
public interface InstallReferrerApi extends IInterface {
}

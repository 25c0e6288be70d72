package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Stands for the measurement library's obfuscated IBundleReceiver remote interface.
 */
public interface BundleReceiver extends IInterface {
    void onBundleReceived(Bundle bundle) throws RemoteException;
}

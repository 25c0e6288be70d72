package unnamed;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Stands for Play Core's obfuscated binder-to-interface converter that ServiceConnector is made
 * with: it turns the bound service's binder into the remote interface the pending calls use.
 */
public interface ServiceCallbacks {
    IInterface asInterface(IBinder binder);
}

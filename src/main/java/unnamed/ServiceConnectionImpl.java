/*
 * Forwards service connection callbacks to its ServiceConnector. Each callback is logged with the
 * component name and then handed to the connector as a task through postToHandler, not handled
 * inline.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public final class ServiceConnectionImpl implements ServiceConnection {
    public final ServiceConnector owner;

    public ServiceConnectionImpl(ServiceConnector serviceConnector, byte b) {
        this.owner = serviceConnector;
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        this.owner.logger.log(4, "ServiceConnectionImpl.onServiceConnected(%s)", new Object[]{componentName});
        // The binder travels inside the posted task rather than being used here.
        this.owner.postToHandler(new ServiceConnectedTask(this, iBinder));
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        this.owner.logger.log(4, "ServiceConnectionImpl.onServiceDisconnected(%s)", new Object[]{componentName});
        this.owner.postToHandler(new ServiceDisconnectedTask(this));
    }
}

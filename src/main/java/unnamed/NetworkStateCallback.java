/*
 * Forwards connectivity callbacks to NetworkMonitor.update, passing true when a network becomes
 * available and false when it is lost.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;
import kotlin.jvm.internal.Intrinsics;

public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
    public final NetworkMonitor owner;
    
    public NetworkStateCallback(NetworkMonitor owner) {
        this.owner = owner;
    }

    @Override
    public void onAvailable(Network network) {
        // A null network throws NullPointerException before the monitor is updated.
        Intrinsics.checkNotNullParameter(network, "network");

        NetworkMonitor.update(owner, network, true);
    }

    @Override
    public void onLost(Network network) {
        Intrinsics.checkNotNullParameter(network, "network");

        NetworkMonitor.update(owner, network, false);
    }
}

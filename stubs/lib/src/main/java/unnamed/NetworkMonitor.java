package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

/**
 * Stands for Coil 1.x's network observer for API 21+ (an `internal` class of coil.network whose
 * change handler is private). NetworkStateCallback, the project's copy of its callback, reports each
 * network that appears or is lost through update(); the monitor then tells its listener whether any
 * network with internet access is left.
 */
public final class NetworkMonitor {

    /** Told whether the device is online after each change. */
    public interface Listener {
        void onConnectivityChange(boolean isOnline);
    }

    public final ConnectivityManager connectivityManager;
    public final Listener listener;

    public NetworkMonitor(ConnectivityManager connectivityManager, Listener listener) {
        this.connectivityManager = connectivityManager;
        this.listener = listener;
    }

    /** The network changed: available is true when it appeared and false when it was lost. */
    public static void update(NetworkMonitor owner, Network network, boolean available) {
        boolean isOnline = available;
        if (!isOnline) {
            for (Network other : owner.connectivityManager.getAllNetworks()) {
                if (!other.equals(network) && hasInternet(owner.connectivityManager, other)) {
                    isOnline = true;
                    break;
                }
            }
        }
        owner.listener.onConnectivityChange(isOnline);
    }

    private static boolean hasInternet(ConnectivityManager manager, Network network) {
        NetworkCapabilities capabilities = manager.getNetworkCapabilities(network);
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }
}

package unnamed;

import android.os.IBinder;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands for Play Core's obfuscated task that ServiceConnectionImpl posts once the service is
 * bound: the connector keeps the service's interface, watches for its death and runs the calls
 * that waited for the binding.
 */
public final class ServiceConnectedTask extends SafeRunnable {
    public final ServiceConnectionImpl connection;
    public final IBinder binder;

    public ServiceConnectedTask(ServiceConnectionImpl connection, IBinder binder) {
        this.connection = connection;
        this.binder = binder;
    }

    @Override
    public void execute() {
        ServiceConnector owner = connection.owner;
        owner.service = owner.callbacks.asInterface(binder);
        try {
            binder.linkToDeath(owner.deathRecipient, 0);
        } catch (RemoteException e) {
            owner.logger.log(6, "linkToDeath failed", new Object[0]);
        }
        owner.binding = false;
        List<Object> pending = new ArrayList<Object>(owner.pendingCalls);
        owner.pendingCalls.clear();
        for (Object call : pending) {
            ((Runnable) call).run();
        }
    }
}

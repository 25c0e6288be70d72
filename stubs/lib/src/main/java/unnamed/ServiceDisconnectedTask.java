package unnamed;

/**
 * Stands for Play Core's obfuscated task that ServiceConnectionImpl posts when the service
 * disconnects: the connector stops watching it and forgets it.
 */
public final class ServiceDisconnectedTask extends SafeRunnable {
    public final ServiceConnectionImpl connection;

    public ServiceDisconnectedTask(ServiceConnectionImpl connection) {
        this.connection = connection;
    }

    @Override
    public void execute() {
        ServiceConnector owner = connection.owner;
        if (owner.service != null) {
            owner.service.asBinder().unlinkToDeath(owner.deathRecipient, 0);
        }
        owner.service = null;
        owner.binding = false;
    }
}

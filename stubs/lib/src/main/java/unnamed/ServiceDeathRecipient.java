package unnamed;

import android.os.IBinder;

/**
 * Stands for Play Core's obfuscated death recipient of ServiceConnector: when the bound service
 * dies, the connector forgets it, so the next call binds again.
 */
public final class ServiceDeathRecipient implements IBinder.DeathRecipient {
    public final ServiceConnector owner;

    public ServiceDeathRecipient(ServiceConnector owner) {
        this.owner = owner;
    }

    @Override
    public void binderDied() {
        owner.logger.log(4, "reportBinderDeath", new Object[0]);
        owner.postToHandler(new SafeRunnable() {
            @Override
            public void execute() {
                owner.service = null;
            }
        });
    }
}

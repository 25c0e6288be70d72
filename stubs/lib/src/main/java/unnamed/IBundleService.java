package unnamed;

import android.os.Bundle;

/**
 * Stands for the measurement API's event-handler binder contract (the
 * "IEventHandlerProxy" descriptor) that EventHandlerStub serves: transaction 1 sends an event,
 * transaction 2 asks for the handler's id.
 */
public interface IBundleService {
    int getVersion();

    void sendEvent(String origin, String name, Bundle params, long timestamp);
}

package unnamed;

import android.os.Bundle;

/**
 * Stands for the measurement API's event listener that EventHandlerStub hands each event to
 * (origin, name, parameters and time of the event).
 */
public interface EventHandler {
    void onEvent(String origin, String name, Bundle params, long timestamp);
}

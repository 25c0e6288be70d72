/*
 * A fixed session that ignores listener input, has no fallback, is never activating, and reports
 * version 1, the default session id and the data store it was built with.
 */
package unnamed;

import java.util.UUID;

public final class DefaultSession implements ListenerSink {
    public final DataStore dataStore;

    public DefaultSession(DataStore dataStore) {
        this.dataStore = dataStore;
    }

    /**
     * A no-op; input readiness does not change this session's state.
     */
    @Override
    public void onListenerInputReady(ListenerInput listenerInput) {
    }

    @Override
    public void onListenerInputReleased(ListenerInput listenerInput) {
    }

    @Override
    public Fallback getFallback() {
        // Callers get null and must handle having no fallback.
        return null;
    }

    @Override
    public DataStore getBundledListenerRegistrationDataStore() {
        return dataStore;
    }

    @Override
    public final UUID getBundledListenerRegistrationSessionId() {
        return SessionIds.DEFAULT_ID;
    }

    @Override
    public boolean isBundledListenerRegistrationActivating() {
        return false;
    }

    @Override
    public int getBundledListenerRegistrationVersion() {
        return 1;
    }
}

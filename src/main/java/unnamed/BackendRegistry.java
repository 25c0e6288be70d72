/*
 * Creates transport backends by name on first request and caches them, so later calls with the
 * same name get the same instance.
 */
package unnamed;

import com.google.android.datatransport.runtime.backends.TransportBackend;

import com.google.android.datatransport.runtime.backends.CreationContext;

import android.content.Context;

import com.google.android.datatransport.cct.CctBackendFactory;

import java.util.HashMap;
import java.util.Map;

public class BackendRegistry {

    public final Map backends;
    public final BackendFactoryProvider factoryProvider;
    public final CreationContextFactory creationContext;

    public BackendRegistry(Context context, CreationContextFactory creationContext) {
        this.factoryProvider = new BackendFactoryProvider(context);
        this.backends = new HashMap();
        this.creationContext = creationContext;
    }

    /**
     * Synchronized so two threads asking for the same name cannot both create a backend. A name
     * with no factory returns null and is not cached, so the factory lookup repeats on the next
     * call.
     */
    public synchronized TransportBackend getBackend(String str) {
        if (this.backends.containsKey(str)) {
            return (TransportBackend) this.backends.get(str);
        }
        CctBackendFactory backendFactory = this.factoryProvider.get(str);
        if (backendFactory == null) {
            return null;
        }
        CreationContextFactory contextFactory = this.creationContext;
        // Each new backend gets a creation context built from the stored application context and
        // clocks, plus its own name.
        TransportBackend createBackend = backendFactory.create(CreationContext.create(contextFactory.applicationContext, contextFactory.wallClock, contextFactory.monotonicClock, str));
        this.backends.put(str, createBackend);
        return createBackend;
    }
}

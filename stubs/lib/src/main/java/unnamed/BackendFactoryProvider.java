package unnamed;

import android.content.Context;

import com.google.android.datatransport.cct.CctBackendFactory;

/**
 * Stands for the private backend-factory lookup of datatransport's backend registry as
 * BackendRegistry calls it. The CCT backend is the only transport backend on the class path, so
 * every named backend is served by one shared CCT factory; an empty name has none.
 */
public final class BackendFactoryProvider {
    public final Context context;
    private CctBackendFactory factory;

    public BackendFactoryProvider(Context context) {
        this.context = context;
    }

    public synchronized CctBackendFactory get(String name) {
        if (name == null || name.isEmpty()) {
            return null;
        }
        if (factory == null) {
            factory = new CctBackendFactory();
        }
        return factory;
    }
}

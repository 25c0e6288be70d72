package unnamed;

import android.content.Context;

/**
 * The service the graph builds over the application context.
 */
public final class DefaultContextBoundService implements ContextBoundService {
    public final Context context;

    public DefaultContextBoundService(Context context) {
        this.context = context;
    }
}

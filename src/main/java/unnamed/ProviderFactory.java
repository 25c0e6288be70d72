/*
 * Provider that builds a new Execution on each get, taking a Context and a Session from two other
 * providers.
 */
package unnamed;

import android.content.Context;

public final class ProviderFactory implements Provider {
    public final Provider contextProvider;
    public final Provider sessionProvider;

    public ProviderFactory(Provider contextProvider, Provider sessionProvider) {
        this.contextProvider = contextProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public Object get() {
        // The context is fetched before the session on every call; a wrong type from either
        // provider throws ClassCastException.
        Context context = (Context) contextProvider.get();
        Object session = sessionProvider.get();
        return new Execution(context, (Session) session);
    }
}

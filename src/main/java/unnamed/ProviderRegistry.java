/*
 * Resolves sets and instances through provider lookups. getInstance returns null when there is no
 * provider, while getSet needs getSetProvider to return one.
 */
package unnamed;

import com.google.firebase.inject.Provider;
import java.util.Set;

public abstract class ProviderRegistry implements DependencyContainer {
    @Override
    public Set getSet(Class type) {
        return (Set) getSetProvider(type).get();
    }

    @Override
    public Object getInstance(Class type) {
        Provider provider = getProvider(type);
        return provider == null ? null : provider.get();
    }
}

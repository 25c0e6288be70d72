package unnamed;

import com.google.firebase.inject.Provider;

import java.util.Set;

/**
 * Stands for the earlier form of Firebase's ComponentContainer (before setOf/setOfProvider) that
 * ProviderRegistry implements: a component, its provider, the set of a multibound type and the
 * provider of that set, each looked up by class.
 */
public interface DependencyContainer {
    Object getInstance(Class type);

    Provider getProvider(Class type);

    Set getSet(Class type);

    Provider getSetProvider(Class type);
}

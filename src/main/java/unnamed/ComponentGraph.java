/*
 * Builds a graph of providers from an Android context. Every provider kept in a field except the
 * context one is wrapped in Singleton unless it already is one. The context provider feeds the
 * storage and dispatch providers; those feed a chain provider and two merge providers, and
 * everything meets in repoProvider. close takes the dispatch provider's value, which must be a
 * RequestCache that is a CloseableHolder, and closes its resource.
 */
package unnamed;

import android.content.Context;

import java.io.Closeable;
import java.util.Objects;

public final class ComponentGraph implements Closeable{

  public Provider2 lazyConfig;

  public Provider2 contextProvider;

  public Provider2 storageProvider;

  public Provider2 dispatchProvider;

  public Provider2 repoProvider;

  public ComponentGraph(Context context, MiscUtils misc) {

    Provider2 configStateProvider = ProviderConstants.CONFIG_STATE_INITIAL;
    Object uninitialized = Singleton.UNINITIALIZED;

    this.lazyConfig = !(configStateProvider instanceof Singleton)
        ? new Singleton(configStateProvider)
        : configStateProvider;

    // A null context fails here with a message, before any provider is built.
    Objects.requireNonNull(context, "instance cannot be null");
    ContextProviderImpl contextInstance = new ContextProviderImpl(context);
    this.contextProvider = contextInstance;

    ExecutorFactory executorProvider = ExecutorHolder.EXECUTOR;
    ConfigSource defaultConfig = Defaults4.DEFAULT;
    ProviderThunk creationThunk = new ProviderThunk(contextInstance, executorProvider, defaultConfig, 0);
    Provider2 storageFactory = new ProviderFactory(contextInstance, creationThunk);
    this.storageProvider = !(storageFactory instanceof Singleton)
        ? new Singleton(storageFactory)
        : storageFactory;

    Provider2 contextProviderValue = this.contextProvider;
    ConfigSource configLoader = DefaultInstances.INSTANCE;
    ConfigHolder configHolder = ConfigHolders.INSTANCE;
    ProviderThunk dumpstateManagerWrapper = new ProviderThunk(contextProviderValue, configLoader, configHolder, 1);
    ClockSource configProviderValue = ClockSources.INSTANCE;
    Provider2 configProvider = new ChainProvider(executorProvider, defaultConfig, configProviderValue, dumpstateManagerWrapper, 2);
    // This one wrapped instance is passed several times below, so every consumer shares the same
    // dispatch provider.
    if (!(configProvider instanceof Singleton)) {
      configProvider = new Singleton(configProvider);
    }
    this.dispatchProvider = configProvider;

    SchedulerConfigProvider schedulerConfigProvider = new SchedulerConfigProvider(executorProvider);
    Provider2 contextProviderValue2 = this.contextProvider;
    ChainProvider chainProvider = new ChainProvider(contextProviderValue2, configProvider, schedulerConfigProvider, defaultConfig, 0);

    // lazyConfig and storageProvider must already be set here, since they are read back as inputs
    // to the merge providers and the font service factory.
    Provider2 dataStoreProvider2 = this.lazyConfig;
    Provider2 storageProviderValue = this.storageProvider;

    MergeProvider mergeProvider = new MergeProvider(dataStoreProvider2, storageProviderValue, chainProvider, configProvider, configProvider, 1);

    FontServiceFactory fontServiceFactory = new FontServiceFactory(contextProviderValue2, storageProviderValue, configProvider, chainProvider, dataStoreProvider2, configProvider, executorProvider);

    ChainProvider dataStoredStateWrapper = new ChainProvider(dataStoreProvider2, configProvider, chainProvider, configProvider, 1);

    // The final merge combines the executor, default config, first merge, font service factory and
    // stored-state chain. Only this result is kept in a field; the intermediate providers are
    // reachable only through it.
    Provider2 merge = new MergeProvider(executorProvider, defaultConfig, mergeProvider, fontServiceFactory, dataStoredStateWrapper, 0);
    this.repoProvider = !(merge instanceof Singleton) ? new Singleton(merge) : merge;
  }

  @Override
  public void close() {
    ((CloseableHolder) (RequestCache) dispatchProvider.get()).resource.close();
  }
}

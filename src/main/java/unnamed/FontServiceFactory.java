package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

/**
 * Factory for producing {@link FontService} instances with
 * dependencies injected via constructor.
 *
 */
public final class FontServiceFactory implements Provider2 {

    public final Provider2 executorProvider;
    public final Provider2 clockProvider;
    public final Provider2 contextProvider;
    public final Provider2 loggerProvider;
    public final Provider2 configProvider;
    public final Provider2 cacheProvider;
    public final Provider2 schedulerProvider;

    /**
     * Creates a new factory with dependency providers for creating service instances.
     *
     * @param contextProvider   provider of the Android context
     * @param configProvider    provider of the backend registry
     * @param cacheProvider     provider of the request cache
     * @param schedulerProvider provider of the task scheduler
     * @param executorProvider  provider of the executor
     * @param clockProvider     provider of the time source
     * @param loggerProvider    provider of the logger
     */
    public FontServiceFactory(Provider2 contextProvider, Provider2 configProvider,
                              Provider2 cacheProvider,
                              Provider2 schedulerProvider, Provider2 executorProvider, Provider2 clockProvider, Provider2 loggerProvider
    ) {
        // Parameter order differs from field declaration order, so callers passing providers by
        // position must follow this signature.
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.cacheProvider = cacheProvider;
        this.schedulerProvider = schedulerProvider;
        this.executorProvider = executorProvider;
        this.clockProvider = clockProvider;
        this.loggerProvider = loggerProvider;
    }

    /**
     * Creates and returns a new instance of the font service with
     * all dependencies taken from their respective providers.
     *
     * @return a new {@link FontService} instance
     */
    @Override
    public Object get() {
        // Every call asks each provider again and builds a new service; nothing is cached here.
        // Each cast assumes its provider returns the matching type, or this call throws
        // ClassCastException. Arguments go in constructor order (context, config, cache,
        // scheduler, executor, clock, logger), not field order.
        return new FontService(
                (Context) contextProvider.get(),
                (BackendRegistry) configProvider.get(),
                (RequestCache) cacheProvider.get(),
                (TaskScheduler) schedulerProvider.get(),
                (Executor) executorProvider.get(),
                (TimeSource) clockProvider.get(),
                (Logger2) loggerProvider.get()
        );
    }
}

/*
 * Implements ServiceScheduler by holding the executor, backend registry, task scheduler, request
 * cache and time source given to it. The class does nothing with them except store them.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

public class ServiceBundle implements ServiceScheduler {
    /**
     * The logger takes ServiceRuntime's class name, so its records appear under that name and not
     * under this class's.
     */
    public static final Logger logger = Logger.getLogger(ServiceRuntime.class.getName());
    public final Executor executor;

    public final BackendRegistry backendRegistry;

    public final TaskScheduler scheduler;

    public final RequestCache cache;

    public final TimeSource timeSource;

    public ServiceBundle(
            Executor executor,
            BackendRegistry backendRegistry,
            TaskScheduler scheduler,
            RequestCache cache,
            TimeSource timeSource) {
        this.executor = executor;
        this.backendRegistry = backendRegistry;
        this.scheduler = scheduler;
        this.cache = cache;
        this.timeSource = timeSource;
    }


}

package unnamed;

import com.lansavio.repository.network.http.interceptors.LoggingInterceptor;

/**
 * Builds a new logging interceptor on every get().
 */
public enum DefaultClientConfig implements ClientConfig {
    INSTANCE;

    @Override
    public LoggingInterceptor get() {
        return new LoggingInterceptor();
    }
}

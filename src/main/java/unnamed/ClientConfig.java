package unnamed;

import com.lansavio.repository.network.http.interceptors.LoggingInterceptor;

import javax.inject.Provider;

/**
 * Supplies the logging interceptor every client of the app carries.
 */
public interface ClientConfig extends Provider<LoggingInterceptor> {
}

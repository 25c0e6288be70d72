/*
 * get() takes both interceptors from their providers and passes them to create, which builds a new
 * OkHttpClient each time it runs. create can also be called directly with interceptors the caller
 * already holds.
 */
package unnamed;

import com.lansavio.repository.network.http.interceptors.LoggingInterceptor;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.OkHttpClient;

/**
 * Builds the base HTTP client: the user agent interceptor, then the logging interceptor, so the
 * log shows the user agent sent.
 */
public final class HttpClientFactory implements MeasurementService2 {
    public final NetworkModule module;
    public final ClientConfig loggingProvider;
    public final Provider userAgentProvider;

    public HttpClientFactory(NetworkModule module, ClientConfig loggingProvider, Provider userAgentProvider) {
        this.module = module;
        this.loggingProvider = loggingProvider;
        this.userAgentProvider = userAgentProvider;
    }

    @Override
    public Object get() {
        // The user agent provider is untyped, so a value of another type fails this cast.
        return create(this.module, this.loggingProvider.get(), (UserAgentInterceptor) this.userAgentProvider.get());
    }

    public static OkHttpClient create(NetworkModule module, LoggingInterceptor loggingInterceptor, UserAgentInterceptor userAgentInterceptor) {
        // A null interceptor is rejected here, before any builder is made.
        Intrinsics.checkNotNullParameter(loggingInterceptor, "loggingInterceptor");
        Intrinsics.checkNotNullParameter(userAgentInterceptor, "userAgentInterceptor");
        // Application interceptors run in the order they are added, so reversing these two calls
        // would log each request before the user agent header is set.
        return new OkHttpClient.Builder()
                .addInterceptor(userAgentInterceptor)
                .addInterceptor(loggingInterceptor)
                .build();
    }
}

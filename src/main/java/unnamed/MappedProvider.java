package unnamed;

import com.lansavio.repository.network.http.interceptors.UnauthorizedInterceptor;

import javax.inject.Provider;

/**
 * Builds one product from one dependency, chosen by kind. Kind 13 is the interceptor that signs
 * the user out on a 401, over the channel holder.
 */
public final class MappedProvider implements MeasurementService2 {
    public final Provider dependency;
    public final int kind;

    public MappedProvider(Provider dependency, int kind) {
        this.dependency = dependency;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return new UnauthorizedInterceptor((ChannelHolder) this.dependency.get());
    }
}

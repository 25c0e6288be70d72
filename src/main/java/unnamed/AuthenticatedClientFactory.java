/*
 * The constructor that runs fixes kind, and get() branches on it. Both providers are read only
 * inside get(), so each call builds a new client or service from whatever they currently supply.
 */
package unnamed;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.OkHttpClient;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Two products, fixed by the constructor used: kind 0 is the base client with the OAuth signing
 * interceptor on top; kind 1 is the asset upload service, on the client given.
 */
public final class AuthenticatedClientFactory implements MeasurementService2 {
    /**
     * The providers' roles depend on kind. For kind 0, first gives the OkHttpClient and second the
     * AuthInterceptor. For kind 1, first gives the converter factory and second the client.
     */
    public final int kind;
    public final Object module;
    public final Provider first;
    public final Provider second;

    public AuthenticatedClientFactory(NetworkModule module, Provider clientProvider, Provider authInterceptorProvider) {
        this.kind = 0;
        this.module = module;
        this.first = clientProvider;
        this.second = authInterceptorProvider;
    }

    public AuthenticatedClientFactory(ApiConstants module, Provider converterFactoryProvider, Provider clientProvider) {
        this.kind = 1;
        this.module = module;
        this.first = converterFactoryProvider;
        this.second = clientProvider;
    }

    @Override
    public Object get() {
        // Only 0 and 1 are ever set, so every kind other than 0 builds the upload service.
        if (this.kind == 0) {
            return create((NetworkModule) this.module, (OkHttpClient) this.first.get(), (AuthInterceptor) this.second.get());
        }
        return new Retrofit.Builder()
                .baseUrl(ApiConstants.BASE_URL)
                .addConverterFactory((Converter.Factory) this.first.get())
                .client((OkHttpClient) this.second.get())
                .build()
                .create(AssetUploadApi.class);
    }

    public static OkHttpClient create(NetworkModule module, OkHttpClient client, AuthInterceptor authInterceptor) {
        // A null client or interceptor fails here with an exception naming the parameter; the
        // module is not checked.
        Intrinsics.checkNotNullParameter(client, "client");
        Intrinsics.checkNotNullParameter(authInterceptor, "authInterceptor");
        // newBuilder() keeps the client's pool, dispatcher and interceptors, and the auth
        // interceptor runs after the ones already there.
        return client.newBuilder().addInterceptor(authInterceptor).build();
    }
}

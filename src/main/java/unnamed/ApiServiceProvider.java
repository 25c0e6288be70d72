/*
 * Builds a Retrofit service interface on demand, and the int given at construction picks which
 * one: 0 yields MailingListService and any other value yields MobileApi. Each get call pulls a
 * converter factory and an OkHttp client from the two injected providers, checks that they are
 * non-null, and points a new Retrofit builder at ApiConstants.BASE_URL. Nothing is cached, so
 * every call builds a fresh Retrofit instance and service proxy.
 */
package unnamed;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.OkHttpClient;
import retrofit2.Converter;
import retrofit2.Retrofit;

import java.util.Objects;

public final class ApiServiceProvider implements MeasurementService2 {
    public final ApiConstants module;

    public final Provider converterFactoryProvider;
    public final Provider httpClientProvider;

    /**
     * Branch selector for get; only 0 has its own service, so every other value falls to the
     * default branch.
     */
    public final int type;

    public ApiServiceProvider(ApiConstants module, Provider converterFactoryProvider, Provider httpClientProvider, int mode) {
        this.type = mode;
        // Both branches store the same three values, so mode changes only what get builds, not
        // what the constructor keeps.
        switch (mode) {
            case 0:
                this.module = module;
                this.converterFactoryProvider = converterFactoryProvider;
                this.httpClientProvider = httpClientProvider;
                return;
            default:
                this.module = module;
                this.converterFactoryProvider = converterFactoryProvider;
                this.httpClientProvider = httpClientProvider;
                return;


        }

    }



    @Override
    public Object get() {
        switch (this.type) {
            case 0:
                Object mailingListService;
                final ApiConstants apiConstants = this.module;
                // The factory and client are fetched on every get call, not once at construction.
                final Converter.Factory converterFactory = (Converter.Factory)this.converterFactoryProvider.get();
                final OkHttpClient httpClient = (OkHttpClient)this.httpClientProvider.get();
                // The module is only null-checked here; the base URL comes from the static
                // ApiConstants.BASE_URL, not from this instance.
                Objects.requireNonNull(apiConstants);
                Intrinsics.checkNotNullParameter(converterFactory, "converterFactory");
                Intrinsics.checkNotNullParameter(httpClient, "httpClient");
                final Retrofit.Builder x = new Retrofit.Builder();
                x.baseUrl(ApiConstants.BASE_URL);
                x.addConverterFactory(converterFactory);
                x.client(httpClient);
                // create returns a proxy implementing the interface, whose methods become HTTP
                // calls through the given client and converter.
                mailingListService = x.build().create(MailingListService.class);
                Intrinsics.checkNotNullExpressionValue(mailingListService, "Builder()\n            .b\u2026ingMobileApi::class.java)");
                return (MailingListService)mailingListService;
            // Reached for any mode other than 0, which yields the MobileApi interface.
            default:
                Object mailingListService2;
                final ApiConstants apiConstants2 = this.module;
                final Converter.Factory converterFactory2 = (Converter.Factory)this.converterFactoryProvider.get();
                final OkHttpClient httpClient2 = (OkHttpClient)this.httpClientProvider.get();
                Objects.requireNonNull(apiConstants2);
                Intrinsics.checkNotNullParameter(converterFactory2, "converterFactory");
                Intrinsics.checkNotNullParameter(httpClient2, "httpClient");
                final Retrofit.Builder service = new Retrofit.Builder();
                service.baseUrl(ApiConstants.BASE_URL);
                service.addConverterFactory(converterFactory2);
                service.client(httpClient2);
                mailingListService2 = service.build().create(MobileApi.class);
                Intrinsics.checkNotNullExpressionValue(mailingListService2, "Builder()\n            .b\u2026te(MobileApi::class.java)");
                return (MobileApi)mailingListService2;

        }

    }
}

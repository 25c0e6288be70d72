package unnamed;

import android.content.Context;

import com.lansavio.repository.database.EmojiDatabase;
import com.lansavio.repository.network.authapi.models.AccessCredentials;
import com.lansavio.repository.network.authapi.models.AuthenticatedUser;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * Serves five bindings from one class. The constructor overload fixes index, which picks what
 * get() builds. source and provider are cast to the types that branch expects.
 */
public final class ServiceFactory implements MeasurementService2 {
    public final int index;
    public final Object source;
    public final Provider2 provider;

    public ServiceFactory(PackageHelper source, Provider2 provider) {
        this.index = 0;
        this.source = source;
        this.provider = provider;
    }

    public ServiceFactory(ApiConstants source, Provider2 provider) {
        this.index = 3;
        this.source = source;
        this.provider = provider;
    }

    public ServiceFactory(SessionScope source, Provider2 provider) {
        this.index = 1;
        this.source = source;
        this.provider = provider;
    }

    public ServiceFactory(NetworkModule source, Provider2 provider) {
        this.index = 2;
        this.source = source;
        this.provider = provider;
    }

    /**
     * The tag only tells this overload apart from the SessionScope one above, so it gets index 4
     * instead of 1.
     */
    public ServiceFactory(SessionScope source, Provider2 provider, UnusedTag tag) {
        this.index = 4;
        this.source = source;
        this.provider = provider;
    }

    @Override
    public Object get() {
        // Every call builds a new instance, and nothing is cached here.
        switch (this.index) {
            case 3: {
                ApiConstants apiConstants = (ApiConstants) this.source;
                ConverterFactory converterFactory = (ConverterFactory) this.provider.get();
                Objects.requireNonNull(apiConstants);
                jP.j(converterFactory, "converterFactory");
                RetrofitBuilder retrofitBuilder = new RetrofitBuilder();
                // This service gets the converter factory from the provider but no custom
                // HttpClient.
                retrofitBuilder.baseUrl(ApiConstants.BASE_URL);
                retrofitBuilder.converterFactories.add(converterFactory);
                Object service = retrofitBuilder.build().create(ResetPasswordService.class);
                jP.i(service, "Builder()\n            .b\u2026ousMobileApi::class.java)");
                return (ResetPasswordService) service;
            }
            case 1:
                return readCredentials((SessionScope) this.source, (Dispatcher3) this.provider.get());
            case 0: {
                PackageHelper packageHelper = (PackageHelper) this.source;
                Context context = (Context) this.provider.get();
                Objects.requireNonNull(packageHelper);
                jP.j(context, "context");
                // The path must be set on the builder before build() is called, or it is not used
                // for this database.
                DatabaseBuilder builder = FragmentNavigation.databaseBuilder(context, EmojiDatabase.class, "EmojiDatabase");
                String from = "database/emoji.db";
                builder.path = from;
                EmojiDatabase database = (EmojiDatabase) builder.build();
                return database;
            }
            case 4: {
                SessionScope sessionScope = (SessionScope) this.source;
                HttpClient httpClient = (HttpClient) this.provider.get();
                Objects.requireNonNull(sessionScope);
                jP.j(httpClient, "httpClient");
                RetrofitBuilder builder2 = new RetrofitBuilder();
                // Unlike case 3, this service uses the injected HttpClient and no converter
                // factory is added.
                builder2.baseUrl(CharacterSets.parse(System.getProperty("lansavio.uploadApiUrl", "https://mobileapi.example/v1/")));
                builder2.client = httpClient;
                Object service2 = builder2.build().create(UploadApi.class);
                jP.i(service2, "Builder()\n            .b\u2026ectUploadApi::class.java)");
                return (UploadApi) service2;
            }
            // Reached for index 2 (NetworkModule). Any other unlisted index would also land here
            // and fail the cast.
            default: {
                NetworkModule networkModule = (NetworkModule) this.source;
                HttpClient httpClient2 = (HttpClient) this.provider.get();
                Objects.requireNonNull(networkModule);
                jP.j(httpClient2, "httpClient");
                // The returned client is built from the injected client's builder, with connect
                // and read timeouts of one minute each.
                HttpClientBuilder newBuilder = httpClient2.newBuilder();
                TimeUnit unit = TimeUnit.MINUTES;
                jP.j(unit, "unit");
                newBuilder.connectTimeout = Timeouts.of("timeout", 1L, unit);
                newBuilder.readTimeout = Timeouts.of("timeout", 1L, unit);
                return new HttpClient(newBuilder);
            }
        }
    }
    
    /**
     * Missing keys come back as empty strings rather than null, so credentials are always built.
     * preferences must be an AppPreferences or the cast throws.
     */
    public static AuthenticatedUser readCredentials(SessionScope $this$readCredentials, Dispatcher3 preferences) {
        Objects.requireNonNull($this$readCredentials);
        jP.j(preferences, "preferences");
        AppPreferences pref = (AppPreferences) preferences;
        String token = pref.preferences.getString("TOKEN", "");
        jP.h(token);
        String secret = pref.preferences.getString("SECRET", "");
        jP.h(secret);
        long userId = pref.getUserId();
        return new AuthenticatedUser(userId, new AccessCredentials(token, secret));
    }
}

/*
 * Factory that builds one dependency per get() call. The constructor overload fixes index, the
 * module passed in as source, and a Provider for the single input that branch needs. Index 0
 * builds the Room EmojiDatabase, index 1 reads the stored credentials, and index 2 builds a
 * derived OkHttpClient. Index 3 builds the ResetPasswordService and index 4 builds the UploadApi.
 * No result is cached, so every get() call builds a new object.
 */
package unnamed;

import javax.inject.Provider;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Converter;
import retrofit2.Retrofit;

import android.content.Context;

import com.lansavio.repository.database.EmojiDatabase;
import com.lansavio.repository.network.authapi.models.AccessCredentials;
import com.lansavio.repository.network.authapi.models.AuthenticatedUser;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class ServiceFactory implements MeasurementService2 {
    /**
     * Set only by the constructors, to 0 through 4. The switch in get() relies on it to choose
     * which casts it applies to source and to provider.get().
     */
    public final int index;
    public final Object source;
    public final Provider provider;

    public ServiceFactory(StorageModule source, Provider provider) {
        this.index = 0;
        this.source = source;
        this.provider = provider;
    }

    public ServiceFactory(ApiConstants source, Provider provider) {
        this.index = 3;
        this.source = source;
        this.provider = provider;
    }

    public ServiceFactory(ServiceModule source, Provider provider) {
        this.index = 1;
        this.source = source;
        this.provider = provider;
    }

    public ServiceFactory(NetworkModule source, Provider provider) {
        this.index = 2;
        this.source = source;
        this.provider = provider;
    }

    /**
     * The tag only tells this overload apart from the ServiceModule one above, so it gets index 4
     * instead of 1.
     */
    public ServiceFactory(ServiceModule source, Provider provider, UnusedTag tag) {
        this.index = 4;
        this.source = source;
        this.provider = provider;
    }

    @Override
    public Object get() {
        // The value from provider.get() must have the type the branch casts it to, or a
        // ClassCastException follows. For example, index 4 needs an OkHttpClient, and index 3
        // needs a Converter.Factory.
        switch (this.index) {
            case 3: {
                ApiConstants apiConstants = (ApiConstants) this.source;
                Converter.Factory converterFactory = (Converter.Factory) this.provider.get();
                Objects.requireNonNull(apiConstants);
                Intrinsics.checkNotNullParameter(converterFactory, "converterFactory");
                Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
                // This service uses the fixed ApiConstants.BASE_URL and the supplied converter
                // factory, and Retrofit's default client.
                retrofitBuilder.baseUrl(ApiConstants.BASE_URL);
                retrofitBuilder.addConverterFactory(converterFactory);
                Object service = retrofitBuilder.build().create(ResetPasswordService.class);
                Intrinsics.checkNotNullExpressionValue(service, "Builder()\n            .b\u2026ousMobileApi::class.java)");
                return (ResetPasswordService) service;
            }
            case 1:
                // Index 1 only delegates to readCredentials.
                return readCredentials((ServiceModule) this.source, (Dispatcher3) this.provider.get());
            case 0: {
                StorageModule packageHelper = (StorageModule) this.source;
                Context context = (Context) this.provider.get();
                Objects.requireNonNull(packageHelper);
                Intrinsics.checkNotNullParameter(context, "context");
                RoomDatabase.Builder<EmojiDatabase> builder = Room.databaseBuilder(context, EmojiDatabase.class, "EmojiDatabase");
                String from = "database/emoji.db";
                // The database is pre-populated from the bundled database/emoji.db asset when Room
                // creates it.
                builder.createFromAsset(from);
                EmojiDatabase database = builder.build();
                return database;
            }
            case 4: {
                ServiceModule sessionScope = (ServiceModule) this.source;
                OkHttpClient httpClient = (OkHttpClient) this.provider.get();
                Objects.requireNonNull(sessionScope);
                Intrinsics.checkNotNullParameter(httpClient, "httpClient");
                Retrofit.Builder builder2 = new Retrofit.Builder();
                // The lansavio.uploadApiUrl system property overrides the built-in base URL.
                // HttpUrl.get throws if the resulting string is not a valid URL.
                builder2.baseUrl(HttpUrl.get(System.getProperty("lansavio.uploadApiUrl", "https://mobileapi.example/v1/")));
                builder2.client(httpClient);
                Object service2 = builder2.build().create(UploadApi.class);
                Intrinsics.checkNotNullExpressionValue(service2, "Builder()\n            .b\u2026ectUploadApi::class.java)");
                return (UploadApi) service2;
            }
            // Only the NetworkModule constructor sets index 2, so this branch serves it. Any other
            // unmatched index would also land here.
            default: {
                NetworkModule networkModule = (NetworkModule) this.source;
                OkHttpClient httpClient2 = (OkHttpClient) this.provider.get();
                Objects.requireNonNull(networkModule);
                Intrinsics.checkNotNullParameter(httpClient2, "httpClient");
                OkHttpClient.Builder newBuilder = httpClient2.newBuilder();
                TimeUnit unit = TimeUnit.MINUTES;
                Intrinsics.checkNotNullParameter(unit, "unit");
                // newBuilder keeps the injected client's settings and only replaces the connect
                // and read timeouts with one minute each.
                newBuilder.connectTimeout(1L, unit);
                newBuilder.readTimeout(1L, unit);
                return newBuilder.build();
            }
        }
    }
    
    /**
     * The preferences argument must actually be an AppPreferences, or the cast fails.
     */
    public static AuthenticatedUser readCredentials(ServiceModule $this$readCredentials, Dispatcher3 preferences) {
        Objects.requireNonNull($this$readCredentials);
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        AppPreferences pref = (AppPreferences) preferences;
        // A missing TOKEN or SECRET yields an empty string rather than null. The credentials are
        // therefore built even when nothing has been stored.
        String token = pref.preferences.getString("TOKEN", "");
        Intrinsics.checkNotNull(token);
        String secret = pref.preferences.getString("SECRET", "");
        Intrinsics.checkNotNull(secret);
        long userId = pref.getUserId();
        return new AuthenticatedUser(userId, new AccessCredentials(token, secret));
    }
}

package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public final class ImageLoaderProvider {

    final public Context context;

    final public HttpClient httpClient;

    public ImageLoaderProvider( HttpClient httpClient, Context context) {

        this.httpClient = httpClient;
        this.context = context;
    }

    /**
     * The new client is built from the given client's builder, adding a disk cache from context
     * and a one-minute connect timeout.
     */
    public final ImageLoaderInstance createImageLoader() {
        HttpClient httpClient = this.httpClient;
        Context context = this.context;

        HttpClientBuilder builder = httpClient.newBuilder();
        builder.cache = CacheFactory.create( context );
        TimeUnit unit = TimeUnit.MINUTES;
        builder.connectTimeout = Timeouts.checkDuration("timeout", 1L, unit);
        HttpClient client = new HttpClient(builder);

        ArrayList interceptors = new ArrayList<>();
        ArrayList mappers = new ArrayList<>();
        ArrayList fetchers = new ArrayList<>();
        ArrayList decoders = new ArrayList<>();

        Object decoder;
        // The platform decoder is used from API 28 onward. Older devices fall back to
        // LegacyDecoder.
        if ( Build.VERSION.SDK_INT >= 28 ) {

            decoder = new PlatformImageDecoder( context );

        } else {

            decoder = new LegacyDecoder( false, 1 );
        }
        // The SDK-dependent decoder is added before ContextualDecoder.
        decoders.add( decoder );
        ContextualDecoder contextualDecoder = new ContextualDecoder( context );
        decoders.add( contextualDecoder );

        // Interceptors, mappers and fetchers stay empty. Only the two decoders are registered.
        ComponentSet registry = new ComponentSet( Lists.copyOf( interceptors ), Lists.copyOf( mappers ), Lists.copyOf( fetchers ), Lists.copyOf( decoders ) );

        LoaderBuilder loaderBuilder = new LoaderBuilder( context );
        FadeTransition transition = new FadeTransition( 100, false, 2 );

        // 기존 기본 요청 옵션을 복사하면서 전환 효과만 바꿉니다.
        RequestDefaults current = loaderBuilder.defaults;
        RequestDefaults defaults = RequestDefaults.DEFAULT;
        Dispatcher dispatcher = current.dispatcher;
        Precision precision = current.precision;
        Bitmap.Config bitmapConfig = current.bitmapConfig;
        boolean allowHardware = current.allowHardware;
        boolean allowRgb565 = current.allowRgb565;
        Drawable placeholder = current.placeholder;
        Drawable error = current.error;
        Drawable fallback = current.fallback;
        CachePolicy memoryCachePolicy = current.memoryCachePolicy;
        CachePolicy diskCachePolicy = current.diskCachePolicy;
        CachePolicy networkCachePolicy = current.networkCachePolicy;
        // Every other field is carried over from the builder's current defaults, so only the
        // transition changes.
        loaderBuilder.defaults = new RequestDefaults( dispatcher, transition, precision, bitmapConfig, allowHardware, allowRgb565, placeholder, error, fallback, memoryCachePolicy, diskCachePolicy, networkCachePolicy );

        loaderBuilder.registry = registry;
        // Image requests go through the client built above, so they get its cache and timeout.
        loaderBuilder.callFactory = client;

        return loaderBuilder.build();
    }
}

package unnamed;

import android.content.Context;

import coil.ImageLoader;
import coil.ImageLoaderFactory;
import coil.util.CoilUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public final class AppImageLoaderFactory implements ImageLoaderFactory {

    final public Context context;

    final public OkHttpClient httpClient;

    public AppImageLoaderFactory( OkHttpClient httpClient, Context context) {

        this.httpClient = httpClient;
        this.context = context;
    }

    /**
     * The new client is built from the given client's builder, adding a disk cache from context
     * and a one-minute connect timeout. Image requests go through it, with a 100 ms crossfade.
     * The GIF and SVG decoders of the first version are not among the libraries built with, so
     * Coil's own decoders are used.
     */
    @Override
    public final ImageLoader newImageLoader() {
        OkHttpClient client = this.httpClient.newBuilder()
                .cache( CoilUtils.createDefaultCache( context ) )
                .connectTimeout( 1L, TimeUnit.MINUTES )
                .build();

        return new ImageLoader.Builder( context )
                .crossfade( 100 )
                .okHttpClient( client )
                .build();
    }
}

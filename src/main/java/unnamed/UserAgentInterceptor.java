/*
 * OkHttp interceptor that rebuilds every outgoing request with a User-Agent header naming the app
 * version and Android, then hands it on down the chain. URL, method, body and tags carry over from
 * the original request; only the headers differ.
 */
package unnamed;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.internal.Util;

public final class UserAgentInterceptor implements Interceptor {

    public final AppVersion versionName;

    public UserAgentInterceptor(final AppVersion version) {
        Intrinsics.checkNotNullParameter(version, "version");
        versionName = version;
    }

    @Override
    public Response intercept(final Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        final Request request = chain.request();
        new LinkedHashMap<>();
        final HttpUrl url = request.url();
        final String method = request.method();
        final RequestBody body = request.body();
        final Map tags;
        // Tags are copied into a fresh mutable map, so the original request's map is not shared
        // with the new one.
        if (request.getTags$okhttp().isEmpty()) {
            tags = new LinkedHashMap<>();
        } else {
            tags = MapsKt.toMutableMap(request.getTags$okhttp());
        }
        final Headers.Builder headersBuilder = request.headers().newBuilder();
        final String userAgent = "Lansavio/" + versionName + ", Android";
        // add appends, so a User-Agent already on the request stays and this value is added next
        // to it.
        headersBuilder.add("User-Agent", userAgent);
        // A request without a URL ends the call with IllegalStateException instead of being sent.
        if (url == null) {
            throw new IllegalStateException("url == null");
        }
        final Headers headers = headersBuilder.build();
        final byte[] emptyBytes = Util.EMPTY_BYTE_ARRAY;
        final Map immutableTags;
        // An empty tag map shares the empty map. Otherwise an unmodifiable copy is made,
        // so later changes to tags cannot reach the new request.
        if (tags.isEmpty()) {
            immutableTags = MapsKt.emptyMap();
        } else {
            immutableTags = Collections.unmodifiableMap(new LinkedHashMap<>(tags));
        }
        return chain.proceed(new Request(url, method, headers, body, immutableTags));
    }
}

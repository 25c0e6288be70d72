package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class UserAgentInterceptor implements Interceptor {

    public final AppVersion versionName;

    public UserAgentInterceptor(final AppVersion version) {
        Intrinsics.checkNotNullParameter(version, "version");
        versionName = version;
    }

    @Override
    public RawResponse intercept(final InterceptorChain chain) {
        Intrinsics.checkNotNullParameter(chain, "chain");
        final HttpRequest request = chain.request;
        new LinkedHashMap<>();
        final RequestUrl url = request.url;
        final String method = request.method;
        final RequestPayload body = request.body;
        final Map tags;
        // Copies the tags into a mutable map so the original request's tags are left alone.
        if (request.tags.isEmpty()) {
            tags = new LinkedHashMap<>();
        } else {
            tags = MapExtensions.toMutableMap(request.tags);
        }
        final HeaderListBuilder headersBuilder = request.headers.newBuilder();
        // versionName is joined in by its toString().
        final String userAgent = "Lansavio/" + versionName + ", Android";
        headersBuilder.add("User-Agent", userAgent);
        // The request is rebuilt below, and that needs a URL.
        if (url == null) {
            throw new IllegalStateException("url == null");
        }
        final HeaderList headers = headersBuilder.build();
        final byte[] emptyBytes = HttpUtil.EMPTY_BYTE_ARRAY;
        final Map immutableTags;
        // An empty tag map shares EmptyMapping.INSTANCE. Otherwise an unmodifiable copy is made,
        // so later changes to tags cannot reach the new request.
        if (tags.isEmpty()) {
            immutableTags = EmptyMapping.INSTANCE;
        } else {
            immutableTags = Collections.unmodifiableMap(new LinkedHashMap<>(tags));
        }
        // Only the headers change; url, method and body are carried over.
        return chain.proceed(new HttpRequest(url, method, headers, body, immutableTags));
    }
}

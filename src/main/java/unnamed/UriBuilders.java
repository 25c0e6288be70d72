/*
 * Parses the concatenation of cloneId and redirectUri into a Uri, using clientId as the message if
 * the result is null.
 */
package unnamed;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

public abstract class UriBuilders {
    public static Uri buildUri(String cloneId, String redirectUri, String clientId) {
        var uri = Uri.parse(cloneId + redirectUri);
        Intrinsics.checkNotNullExpressionValue(uri, clientId);

        return uri;
    }
}

package unnamed;

import android.net.Uri;

public abstract class UriBuilders {
    public static Uri buildUri(String cloneId, String redirectUri, String clientId) {
        var uri = Uri.parse(cloneId + redirectUri);
        Checks.checkValueNotNull(uri, clientId);

        return uri;
    }
}

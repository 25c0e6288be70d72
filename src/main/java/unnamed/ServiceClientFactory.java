/*
 * Builds a GmsServiceClient for any kind other than 0 and passes through the context, looper,
 * client settings and the two legacy arguments. Kind 0 never returns a client.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.internal.ClientSettings;

public class ServiceClientFactory extends ClientBuilder {
    public final int kind;

    public ServiceClientFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public StatusReporter buildClientLegacy(Context context, Looper looper, ClientSettings clientSettings, Object obj, LegacyContract legacyContract, LegacyMarker legacyMarker) {
        switch (this.kind) {
            case 0:
                ArgumentChecks.check(obj);
                // throw null raises a NullPointerException, so kind 0 ends in an exception even
                // when the check on obj passes.
                throw null;
            default:
                ClientOptions options = (ClientOptions) obj;
                return new GmsServiceClient(context, looper, clientSettings, legacyContract, legacyMarker);
        }
    }
}

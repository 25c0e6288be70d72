/*
 * Keeps one lazily created AnalyticsClient per key from KeyResolver.resolve(null), shared through
 * a static map.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public abstract class AnalyticsClientHolder {
    public static final Map clients = new HashMap();

    public static AnalyticsClient getClient() {
        AnalyticsClient analyticsClient;
        // The lookup and the insert both happen under the class lock, so concurrent first calls
        // for one key create a single client.
        synchronized (AnalyticsClientHolder.class) {
            String d = KeyResolver.resolve(null);
            Map map = clients;
            analyticsClient = (AnalyticsClient) map.get(d);
            if (analyticsClient == null) {
                analyticsClient = new AnalyticsClient(d);
                map.put(d, analyticsClient);
            }
        }
        return analyticsClient;
    }
}

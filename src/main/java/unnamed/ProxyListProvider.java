/*
 * Builds the list of proxies to try for a request. A fixed proxy is used on its own. A URI with no
 * host gets just NO_PROXY. Otherwise the address's ProxySelector decides, with NO_PROXY when it
 * returns nothing. Every result is an immutable list.
 */
package unnamed;

import java.net.Proxy;
import java.net.URI;
import java.util.List;

public final class ProxyListProvider extends LambdaBase implements NoArgFunction {
    public final ProxyRouteSelector client;
    public final Proxy fixedProxy;
    public final CharacterSets requestUri;

    public ProxyListProvider(ProxyRouteSelector routeSelector, Proxy proxy, CharacterSets characterSets) {
        super(0);
        this.client = routeSelector;
        this.fixedProxy = proxy;
        this.requestUri = characterSets;
    }

    @Override
    public final List invoke() {
        Proxy proxy = this.fixedProxy;
        if (proxy != null) {
            // A fixed proxy bypasses the selector entirely, even when the URI has no host.
            return CollectionUtils.listOf(proxy);
        }
        URI uri = this.requestUri.toUri();
        // Without a host the selector cannot be asked meaningfully, so a direct connection is the
        // only route.
        if (uri.getHost() == null) {
            return Timeouts.immutableListOf(new Proxy[]{Proxy.NO_PROXY});
        }
        List<Proxy> select = this.client.address.proxySelector.select(uri);
        // A null or empty answer from the selector still yields one route, a direct connection.
        if (select == null || select.isEmpty()) {
            return Timeouts.immutableListOf(new Proxy[]{Proxy.NO_PROXY});
        }
        return Timeouts.toImmutableList(select);
    }
}

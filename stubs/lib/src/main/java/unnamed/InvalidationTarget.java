package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands for Play services phenotype's obfuscated content-provider flag loader: the flag values read
 * from the provider (cachedValue, guarded by lock) and the listeners told when the provider's
 * content changes (guarded by the loader itself). CacheInvalidationObserver clears the cache and
 * tells the listeners.
 */
public class InvalidationTarget {
    public final Object lock = new Object();
    public volatile Object cachedValue;
    public final List listeners = new ArrayList();
}

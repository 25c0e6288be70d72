package unnamed;

import java.util.LinkedHashMap;
import kotlin.collections.EmptySet;
import java.util.Map;
import java.util.Set;

public final class FeatureRegistry {

    /**
     * EMPTY is a single shared instance. Each registry, EMPTY included, gets its own new
     * LinkedHashMap.
     */
    public static final FeatureRegistry EMPTY = new FeatureRegistry(EmptySet.INSTANCE, null, EmptyMap.INSTANCE);

    public final Set keys;
    public final Fallback fallback;
    public final Map entries;

    public FeatureRegistry(Set keys, Fallback fallback, Map entries) {
        this.keys = keys;
        // The given fallback is kept; the given entries are copied into a new map.
        this.fallback = fallback;
        this.entries = new LinkedHashMap(entries);
    }
}

package unnamed;

/**
 * String concatenation helper (an outlined StringBuilder sequence): a prefix, a numeric id and a
 * suffix, as the rich-text HTML writer builds a mention's link.
 */
public final class CacheKeyBuilder {
    private CacheKeyBuilder() {
    }

    public static String buildKey(String prefix, long id, String suffix) {
        return prefix + id + suffix;
    }
}

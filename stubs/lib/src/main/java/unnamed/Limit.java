package unnamed;

/**
 * Stands for the stateless companion of OkHttp's cache strategy that RequestHolder (a copy of
 * okhttp3.internal.cache.CacheStrategy) keeps in a static field; the int is the unused constructor
 * marker of a Kotlin companion.
 */
public final class Limit {
    public Limit(int marker) {
    }
}

/*
 * Repository that holds a RepositoryCache given at construction and declares no methods of its
 * own.
 */
package unnamed;

public final class ForwardingRepository implements Repository {
    public final RepositoryCache cache;

    public ForwardingRepository(RepositoryCache cache) {
        this.cache = cache;
    }
}

package unnamed;

/** Stands for the unidentified cache that ForwardingRepository wraps; its callers name no member of it. */
public interface RepositoryCache {
}

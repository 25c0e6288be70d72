package unnamed;

/**
 * Stands for Play services phenotype's obfuscated listener of a flag loader, told when the flag
 * values it caches are dropped.
 */
public interface InvalidationListener {
    void onInvalidated();
}

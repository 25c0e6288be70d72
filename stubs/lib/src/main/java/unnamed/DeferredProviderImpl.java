package unnamed;

/**
 * Stands for the unidentified deferred provider that MultiCallback kind 11 adds itself to; no jar
 * on the class path has it.
 */
public interface DeferredProviderImpl {
    void addConsumer(Object consumer);
}

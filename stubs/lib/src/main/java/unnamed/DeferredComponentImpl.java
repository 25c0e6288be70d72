package unnamed;

/**
 * Stands for the unidentified Crashlytics component that MultiCallback kind 11 reads a deferred
 * provider from; no jar on the class path has it.
 */
public class DeferredComponentImpl {
    public final Object deferredProvider;

    public DeferredComponentImpl(Object deferredProvider) {
        this.deferredProvider = deferredProvider;
    }
}

/*
 * Exposes the DefaultTransform singleton as a SuspendTransform, checking that it takes three
 * arguments before the cast.
 */
package unnamed;

public abstract class Constants2 {
    public static final SuspendTransform EMPTY_SCHEME;

    static {
        DefaultTransform transform = DefaultTransform.INSTANCE;
        TypeChecks.checkArity(transform, 3);
        EMPTY_SCHEME = (SuspendTransform) transform;
    }
}

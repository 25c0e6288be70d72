package unnamed;

/**
 * Stands for Navigation's minified NavType.IntType (an anonymous NavType subclass), over the project's own copy
 * of it, IntNavType.
 */
public final class RV extends DelegatingNavType {
    public RV() {
        super(new IntNavType());
    }
}

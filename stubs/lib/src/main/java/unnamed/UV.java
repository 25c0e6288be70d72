package unnamed;

/**
 * Stands for Navigation's minified NavType.ReferenceType (an anonymous NavType subclass), over the project's own copy
 * of it, IntNavType2.
 */
public final class UV extends DelegatingNavType {
    public UV() {
        super(new IntNavType2());
    }
}

package unnamed;

/**
 * Stands for Navigation's minified NavType.LongType (an anonymous NavType subclass), over the project's own copy
 * of it, LongNavType.
 */
public final class TV extends DelegatingNavType {
    public TV() {
        super(new LongNavType());
    }
}

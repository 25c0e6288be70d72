package unnamed;

/**
 * Only tells one ServiceFactory constructor apart from another with the same other parameters;
 * callers pass null.
 */
public final class UnusedTag {
    private UnusedTag() {
    }
}

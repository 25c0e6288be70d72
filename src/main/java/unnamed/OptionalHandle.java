package unnamed;

/**
 * Subtype of Handle that declares no members of its own.
 */
public interface OptionalHandle extends Handle {
}

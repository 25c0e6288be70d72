package unnamed;

/**
 * Adds no members to JobBase.
 */
public interface ActiveJob extends JobBase {
}

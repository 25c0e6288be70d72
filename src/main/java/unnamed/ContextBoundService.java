package unnamed;

/**
 * A service that works against the application context.
 */
public interface ContextBoundService {
}

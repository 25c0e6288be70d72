package unnamed;

/**
 * Stands for the failure Play Core hands to each pending call when its service cannot be bound.
 */
public final class ServiceUnavailableException extends Exception {
    public ServiceUnavailableException() {
        super("Failed to bind to the service.");
    }
}

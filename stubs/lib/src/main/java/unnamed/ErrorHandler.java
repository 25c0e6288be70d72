package unnamed;

/** Stands for the unidentified error handler that ServiceHandlers holds; its callers name no member of it. */
public interface ErrorHandler {
}

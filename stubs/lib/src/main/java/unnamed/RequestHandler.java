package unnamed;

/** Stands for the unidentified request handler that ServiceHandlers holds and ResultMapper passes through; their callers name no member of it. */
public interface RequestHandler {
}

package unnamed;

/** Stands for the unidentified result that RequestHandler2.handle returns; its callers name no member of it. */
public interface RequestResult {
}

package unnamed;

/** Stands for the unidentified input that RequestHandler2.handle takes; its callers name no member of it. */
public interface RequestInput {
}

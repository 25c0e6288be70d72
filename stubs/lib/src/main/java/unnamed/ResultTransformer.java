package unnamed;

/** Stands for the unidentified transformer that ResultMapper holds; its callers name no member of it. */
public interface ResultTransformer {
}

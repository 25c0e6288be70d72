package unnamed;

/** Stands for the unidentified request identity that FetchOptions holds; its callers name no member of it. */
public interface MediaRequestId {
}

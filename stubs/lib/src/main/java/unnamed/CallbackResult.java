package unnamed;

/** Stands for the unidentified result that ResultCallback5 receives; its callers name no member of it. */
public interface CallbackResult {
}

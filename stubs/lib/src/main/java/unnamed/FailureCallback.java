package unnamed;

/**
 * Stands for the unidentified library listener that CallbackDispatcher kind 11 notifies; no jar
 * on the class path has it.
 */
public interface FailureCallback {
    void onFailure(Exception exception);
}

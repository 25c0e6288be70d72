package unnamed;

/**
 * Stands for the unidentified library callback behind MultiCallback kind 6 (hands a session and a
 * completion source to a bound service); no jar on the class path has it.
 */
public interface RemoteTask {
    void bindTo(Object client, CompletionSource completion);
}

package unnamed;

/**
 * Stands for the unidentified library consumer behind CallbackDispatcher kind 11 ("tell each
 * listener about the failure"); no jar on the class path has it.
 */
public interface ListenerConsumer {
    void accept(Object listener);
}

package unnamed;

/**
 * Stands for the unidentified library store whose lookup(long) CallbackDispatcher kind 12 refers
 * to; no jar on the class path has it.
 */
public interface Store {
    long lookup(long value);
}

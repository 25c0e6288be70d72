package unnamed;

/**
 * Stands for the unidentified library logger that CallbackDispatcher kind 0 is built around (no
 * jar on the class path has it). The hub only keeps it as its target; it calls nothing on it.
 */
public final class DefaultLogger {
    public static final DefaultLogger INSTANCE = new DefaultLogger();

    private DefaultLogger() {
    }
}
